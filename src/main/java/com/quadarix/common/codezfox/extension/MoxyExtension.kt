/*
 * Shows a short or long toast from a Moxy view state by picking the first attached view that is a
 * Context or Fragment. A Context gets a platform Toast, a Fragment its own toast helpers, and with
 * neither attached nothing appears.
 */
package com.quadarix.common.codezfox.extension

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStateStrategy::class)
fun MvpView.showMessage(message: String) {
    // The receiver must be an MvpViewState, else this cast throws ClassCastException.
    val view = this as MvpViewState<*>
    val viewsList = view.views
    val viewObj = viewsList.firstOrNull { it is Context || it is Fragment }

    when (viewObj) {
        is Context -> Toast.makeText(viewObj, message, Toast.LENGTH_SHORT).show()
        is Fragment -> viewObj.toast(message)
    }
}

@StateStrategyType(OneExecutionStateStrategy::class)
fun MvpView.showLongMessage(message: String) {
    val view = this as MvpViewState<*>
    val viewsList = view.views
    val viewObj = viewsList.firstOrNull { it is Context || it is Fragment }

    when (viewObj) {
        is Context -> Toast.makeText(viewObj, message, Toast.LENGTH_LONG).show()
        is Fragment -> viewObj.longToast(message)
    }
}

@StateStrategyType(OneExecutionStateStrategy::class)
fun MvpView.showMessage(message: Int) {
    val view = this as MvpViewState<*>
    val viewsList = view.views
    val viewObj = viewsList.firstOrNull { it is Context || it is Fragment }

    when (viewObj) {
        is Context -> Toast.makeText(viewObj, message, Toast.LENGTH_SHORT).show()
        is Fragment -> viewObj.toast(message)
    }
}
