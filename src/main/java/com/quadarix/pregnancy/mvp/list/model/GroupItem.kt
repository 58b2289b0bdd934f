/*
 * Holds a group's display name and whether it is currently expanded.
 */
package com.quadarix.pregnancy.mvp.list.model

data class GroupItem(
    val name: String,
    var expanded: Boolean = false
)
