/*
 * Reports through a Boolean whether the application bar should be hidden.
 */
package com.quadarix.common.interfaces

interface IHaveOwnToolbar {
    fun needHideApplicationBar(): Boolean
}
