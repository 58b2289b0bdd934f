/*
 * Toast helpers for fragments that do nothing when the fragment has no context, for example after
 * it is detached.
 */
package com.quadarix.common.codezfox.extension

import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

fun Fragment.toast(message: String) {
    context?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
}

fun Fragment.toast(@StringRes message: Int) {
    context?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
}

fun Fragment.longToast(message: String) {
    context?.let { Toast.makeText(it, message, Toast.LENGTH_LONG).show() }
}

/**
 * Wraps a string-resource toast as a Runnable so it can be posted and shown later; the context is
 * checked when it runs.
 */
class ToastRunnable(
    private val fragment: Fragment,
    @StringRes private val message: Int,
) : Runnable {

    override fun run() {
        fragment.toast(message)
    }
}
