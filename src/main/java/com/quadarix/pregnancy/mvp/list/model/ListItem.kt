/*
 * Holds one entry's text, its done flag and an add-entry marker.
 */
package com.quadarix.pregnancy.mvp.list.model

data class ListItem(
    val content: String,
    var done: Boolean = false,
    val isAddItem: Boolean = false
)
