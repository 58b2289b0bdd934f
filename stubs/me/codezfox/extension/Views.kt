// Stand-in for the me.codezfox.extension view helpers, with only the members this app calls.
package me.codezfox.extension

import android.view.View

fun View.onClick(action: (View) -> Unit) {
    setOnClickListener { view -> action(view) }
}

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.visibleOrGone(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun gone(vararg views: View) {
    views.forEach { it.gone() }
}

fun visible(vararg views: View) {
    views.forEach { it.visible() }
}

fun invisible(vararg views: View) {
    views.forEach { it.invisible() }
}
