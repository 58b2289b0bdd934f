/*
 * Shows a message string with an optional no-argument callback that defaults to null.
 */
package com.quadarix.common.interfaces

interface IErrorMessageViewer {
    fun showMessage(message: String, updateScreenFun: (() -> Unit)? = null)
}
