/*
 * A single callback that asks the implementer to stop refreshing.
 */
package com.quadarix.common.interfaces

interface Refreshable {
    fun stopRefresh()
}
