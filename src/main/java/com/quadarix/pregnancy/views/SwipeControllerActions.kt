/*
 * Base callback for swipe actions; onRightClicked does nothing unless it is overridden.
 */
package com.quadarix.pregnancy.views

abstract class SwipeControllerActions {

    open fun onRightClicked(position: Int) {}
}
