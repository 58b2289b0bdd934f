// Stand-in for com.baoyz.expandablelistview (SwipeMenuExpandableListView), with only the members this app calls.
package com.baoyz.expandablelistview

import com.baoyz.swipemenulistview.SwipeMenu

/** Fills the swipe menu of a group row or a child row; [SwipeMenu.viewType] is the row's type. */
interface SwipeMenuExpandableCreator {
    fun createGroup(menu: SwipeMenu)
    fun createChild(menu: SwipeMenu)
}
