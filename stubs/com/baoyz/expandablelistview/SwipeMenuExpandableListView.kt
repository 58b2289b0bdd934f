// Stand-in for com.baoyz.expandablelistview (SwipeMenuExpandableListView), with only the members this app calls.
package com.baoyz.expandablelistview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ExpandableListAdapter
import android.widget.ExpandableListView
import com.baoyz.swipemenulistview.SwipeMenu
import com.baoyz.swipemenulistview.SwipeMenuLayout

/**
 * ExpandableListView whose rows (built by a [BaseSwipeMenuExpandableListAdapter]) reveal a menu
 * when dragged to the left. Touching anywhere but an open menu closes that menu.
 */
class SwipeMenuExpandableListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ExpandableListView(context, attrs) {

    /** Called when a menu button is clicked; childPosition is -1 for a group row. Return true to keep the menu open. */
    fun interface OnMenuItemClickListener {
        fun onMenuItemClick(groupPosition: Int, childPosition: Int, menu: SwipeMenu, index: Int): Boolean
    }

    internal var menuCreator: SwipeMenuExpandableCreator? = null
        private set

    private var menuItemClickListener: OnMenuItemClickListener? = null

    fun setMenuCreator(creator: SwipeMenuExpandableCreator) {
        menuCreator = creator
    }

    fun setOnMenuItemClickListener(listener: OnMenuItemClickListener) {
        menuItemClickListener = listener
    }

    override fun setAdapter(adapter: ExpandableListAdapter?) {
        (adapter as? BaseSwipeMenuExpandableListAdapter)?.listView = this
        super.setAdapter(adapter)
    }

    internal fun onMenuItemClick(row: SwipeMenuLayout, groupPosition: Int, childPosition: Int, index: Int) {
        val keepOpen = menuItemClickListener?.onMenuItemClick(groupPosition, childPosition, row.menu, index) ?: false
        if (!keepOpen) row.closeMenu()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            for (i in 0 until childCount) {
                val row = getChildAt(i) as? SwipeMenuLayout ?: continue
                val x = ev.x - row.left
                val onMenu = ev.y >= row.top && ev.y < row.bottom &&
                    x >= row.menuView.left && x < row.menuView.right
                if (row.isOpen && !onMenu) row.closeMenu()
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
}
