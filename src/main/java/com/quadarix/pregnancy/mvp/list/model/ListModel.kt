/*
 * Holds a mutable list of group headers beside a list of item lists.
 */
package com.quadarix.pregnancy.mvp.list.model

import java.util.ArrayList

data class ListModel(
    var categories: ArrayList<GroupItem>,
    var items: ArrayList<List<ListItem>>
)
