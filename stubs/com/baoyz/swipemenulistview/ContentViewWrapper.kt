// Stand-in for com.baoyz.swipemenulistview (SwipeMenuListView), with only the members this app calls.
package com.baoyz.swipemenulistview

import android.view.View

/** A row's content view; [reUsable] says the swipe row around it may be kept when the view comes back. */
class ContentViewWrapper(val view: View, val reUsable: Boolean)
