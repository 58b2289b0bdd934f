/*
 * Gives an MvpView's Context: a Fragment's context, the view itself if it is a Context, otherwise
 * null.
 */
package com.quadarix.common.codezfox.errors

import android.content.Context
import androidx.fragment.app.Fragment
import com.arellomobile.mvp.MvpView

val MvpView.context: Context?
    get() = when (this) {
        is Fragment -> this.context
        is Context -> this
        else -> null
    }
