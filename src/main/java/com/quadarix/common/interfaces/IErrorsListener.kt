/*
 * Receives an error message string so the implementer can show it.
 */
package com.quadarix.common.interfaces

interface IErrorsListener {
    fun showError(message: String)
}
