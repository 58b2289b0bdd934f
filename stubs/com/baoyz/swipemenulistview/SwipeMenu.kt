// Stand-in for com.baoyz.swipemenulistview (SwipeMenuListView), with only the members this app calls.
package com.baoyz.swipemenulistview

import android.content.Context

/** The buttons revealed behind one swiped row; [viewType] tells the creator which row kind it is for. */
class SwipeMenu(val context: Context) {

    var viewType: Int = 0

    private val items = ArrayList<SwipeMenuItem>()

    val menuItems: List<SwipeMenuItem>
        get() = items

    fun addMenuItem(item: SwipeMenuItem) {
        items.add(item)
    }
}
