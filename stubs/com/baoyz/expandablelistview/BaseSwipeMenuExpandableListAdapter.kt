// Stand-in for com.baoyz.expandablelistview (SwipeMenuExpandableListView), with only the members this app calls.
package com.baoyz.expandablelistview

import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import com.baoyz.swipemenulistview.ContentViewWrapper
import com.baoyz.swipemenulistview.SwipeMenu
import com.baoyz.swipemenulistview.SwipeMenuLayout

/**
 * Adapter for [SwipeMenuExpandableListView]: subclasses give the content views, this class puts each
 * swipable one in a [SwipeMenuLayout] whose menu comes from the list's [SwipeMenuExpandableCreator].
 */
abstract class BaseSwipeMenuExpandableListAdapter : BaseExpandableListAdapter() {

    /** The list this adapter was set on; it holds the menu creator and the click listener. */
    internal var listView: SwipeMenuExpandableListView? = null

    abstract fun getGroupViewAndReUsable(
        groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup
    ): ContentViewWrapper

    abstract fun getChildViewAndReUsable(
        groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup
    ): ContentViewWrapper

    abstract fun isGroupSwipable(groupPosition: Int): Boolean

    abstract fun isChildSwipable(groupPosition: Int, childPosition: Int): Boolean

    final override fun getGroupView(
        groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup
    ): View {
        val content = getGroupViewAndReUsable(groupPosition, isExpanded, unwrap(convertView), parent)
        if (!isGroupSwipable(groupPosition)) return detach(content.view)
        return wrap(content, convertView, getGroupType(groupPosition), groupPosition, -1) {
            creator, menu -> creator.createGroup(menu)
        }
    }

    final override fun getChildView(
        groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup
    ): View {
        val content = getChildViewAndReUsable(groupPosition, childPosition, isLastChild, unwrap(convertView), parent)
        if (!isChildSwipable(groupPosition, childPosition)) return detach(content.view)
        return wrap(content, convertView, getChildType(groupPosition, childPosition), groupPosition, childPosition) {
            creator, menu -> creator.createChild(menu)
        }
    }

    private fun unwrap(convertView: View?): View? = (convertView as? SwipeMenuLayout)?.contentView ?: convertView

    private fun detach(view: View): View {
        (view.parent as? ViewGroup)?.removeView(view)
        return view
    }

    private fun wrap(
        content: ContentViewWrapper,
        convertView: View?,
        viewType: Int,
        groupPosition: Int,
        childPosition: Int,
        create: (SwipeMenuExpandableCreator, SwipeMenu) -> Unit
    ): View {
        val old = convertView as? SwipeMenuLayout
        val row = if (content.reUsable && old != null && old.contentView === content.view && old.menu.viewType == viewType) {
            old.apply { closeMenu() }
        } else {
            val menu = SwipeMenu(content.view.context)
            menu.viewType = viewType
            listView?.menuCreator?.let { create(it, menu) }
            if (menu.menuItems.isEmpty()) return detach(content.view)
            SwipeMenuLayout(content.view, menu)
        }
        row.onMenuItemClick = { index -> listView?.onMenuItemClick(row, groupPosition, childPosition, index) }
        return row
    }
}
