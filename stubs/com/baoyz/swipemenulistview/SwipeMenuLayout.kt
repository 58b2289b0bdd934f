// Stand-in for com.baoyz.swipemenulistview (SwipeMenuListView), with only the members this app calls.
package com.baoyz.swipemenulistview

import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import kotlin.math.abs

/**
 * A swipable row: [contentView] followed by [menuView], the buttons of [menu].
 * The menu is hidden until the row is dragged to the left (or [openMenu] is called);
 * a drag to the right or a tap on the content hides it again.
 */
class SwipeMenuLayout(
    val contentView: View,
    val menu: SwipeMenu
) : LinearLayout(contentView.context) {

    /** Called with the index of the menu button that was clicked. */
    var onMenuItemClick: ((index: Int) -> Unit)? = null

    val menuView = LinearLayout(context)

    val isOpen: Boolean
        get() = menuView.visibility == View.VISIBLE

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var swiped = false

    init {
        orientation = HORIZONTAL
        (contentView.parent as? ViewGroup)?.removeView(contentView)
        addView(contentView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))

        menu.menuItems.forEachIndexed { index, item ->
            val button = TextView(menu.context)
            button.background = item.backgroundDrawable
            button.setCompoundDrawablesWithIntrinsicBounds(null, item.icon, null, null)
            button.text = item.title
            button.gravity = Gravity.CENTER
            button.setOnClickListener { onMenuItemClick?.invoke(index) }
            menuView.addView(button, LayoutParams(item.width, LayoutParams.MATCH_PARENT))
        }
        menuView.visibility = View.GONE
        addView(menuView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
    }

    fun openMenu() {
        // The menu shows at once here; the library slides it in as the row is dragged.
        if (menu.menuItems.isNotEmpty()) menuView.visibility = View.VISIBLE
    }

    fun closeMenu() {
        menuView.visibility = View.GONE
    }

    // A child (e.g. a check box) got the touch: take it over once it turns into a sideways drag.
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = trackSwipe(ev)

    // No child took the touch: follow the whole gesture here.
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        trackSwipe(ev)
        if (ev.actionMasked == MotionEvent.ACTION_UP && !swiped) closeMenu()
        return menu.menuItems.isNotEmpty()
    }

    private fun trackSwipe(ev: MotionEvent): Boolean {
        if (menu.menuItems.isEmpty()) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                swiped = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - downX
                if (!swiped && abs(dx) > touchSlop && abs(dx) > abs(ev.y - downY)) {
                    swiped = true
                    parent?.requestDisallowInterceptTouchEvent(true)
                    if (dx < 0) openMenu() else closeMenu()
                }
            }
        }
        return swiped
    }
}
