/*
 * A single-method contract for navigating to the home screen.
 */
package com.quadarix.common.interfaces

interface INavigatableToHome {
    fun navigateToHome()
}
