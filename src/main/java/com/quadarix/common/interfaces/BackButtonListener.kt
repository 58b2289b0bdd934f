/*
 * Contract for handling a back press that returns a Boolean result.
 */
package com.quadarix.common.interfaces

interface BackButtonListener {
    fun onBackPressed(): Boolean
}
