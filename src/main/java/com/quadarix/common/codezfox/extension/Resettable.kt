/*
 * Declares a single no-argument reset method for implementers to define.
 */
package com.quadarix.common.codezfox.extension

interface Resettable {
    fun reset(): Unit
}
