/*
 * A callback that is told with a Boolean whether a tab gained or lost focus.
 */
package com.quadarix.common.interfaces

interface ITabScreenVisabilityListener {
    fun onTabFocusChanged(focused: Boolean)

}
