package com.quadarix.common.codezfox.extension

fun <T> Collection<T>?.isNullOrEmpty(): Boolean = this == null || this.isEmpty()

// Replaces an equal element in place, or appends it if absent
fun <T> MutableList<T>.set(element: T) {
    // Matches by equals(), so only the first equal element is replaced.
    val index = indexOf(element)
    if (index >= 0) {
        set(index, element)
    } else {
        add(element)
    }
}
