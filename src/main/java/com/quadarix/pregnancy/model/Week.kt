/*
 * Wraps a week number in a data class.
 */
package com.quadarix.pregnancy.model

data class Week(
    val number: Int
)
