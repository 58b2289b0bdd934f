/*
 * Exposes an Int image for the toolbar's right button and its click callback.
 */
package com.quadarix.common.interfaces

interface CustomToolbar {
    val rightButtonImage: Int
    fun onRightImageToolbarClicked()
}
