// Stand-in for com.baoyz.swipemenulistview (SwipeMenuListView), with only the members this app calls.
package com.baoyz.swipemenulistview

import android.content.Context
import android.graphics.drawable.Drawable

/** One button of a [SwipeMenu]: background, icon, title and width in pixels. */
class SwipeMenuItem(private val context: Context?) {

    var width: Int = 0

    internal var backgroundDrawable: Drawable? = null
        private set

    internal var icon: Drawable? = null
        private set

    internal var title: String? = null
        private set

    fun setBackground(drawable: Drawable) {
        backgroundDrawable = drawable
    }

    fun setIcon(resId: Int) {
        // With a null context the icon and title stay null here, where the library throws.
        icon = context?.getDrawable(resId)
    }

    fun setTitle(resId: Int) {
        title = context?.getString(resId)
    }
}
