/*
 * Shows alert dialogs and toasts from an MvpView, taking a Context from the first Context or
 * Fragment attached to a Moxy view state, or from the view itself when it is not a view state.
 * Dialogs show nothing when no context resolves, and the one-button dialog cannot be cancelled by
 * back or an outside touch.
 */
package com.quadarix.common.codezfox.extension

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.quadarix.common.codezfox.errors.context
import com.quadarix.pregnancy.R

fun MvpView.showMessageDialog(
    message: String,
    @StringRes positiveButtonId: Int = R.string.network_error_dialog_OK,
    onPositiveClicked: (() -> Unit)? = null,
) {
    val viewObj: MvpView? =
        if (this is MvpViewState<*>) {
            // With no Context or Fragment attached this yields null, so the safe calls below skip
            // the dialog.
            this.views.firstOrNull { it is Context || it is Fragment }
        } else this

    viewObj
        ?.context
        ?.let {
            AlertDialog
                .Builder(it)
                .setPositiveButton(positiveButtonId) { _, _ ->
                    onPositiveClicked?.invoke()
                }.setCancelable(false)
                .create()
                .apply {
                    setMessage(message)
                }
        }?.show()
}

/**
 * Same lookup as in the one-button dialog, used by the two-button variant.
 */
private val MvpView.coolContext: Context?
    get() {
        val viewObj: MvpView? =
            if (this is MvpViewState<*>) {
                this.views.firstOrNull { it is Context || it is Fragment }
            } else this

        return viewObj?.context
    }

/**
 * negativeButton has no default yet follows a defaulted parameter, so callers either pass every
 * argument in order or name it.
 */
fun MvpView.showMessageDialog(
    message: String,
    @StringRes positiveButtonId: Int,
    onPositiveClicked: (() -> Unit)? = null,
    @StringRes negativeButton: Int,
    onNegativeClicked: (() -> Unit)? = null,
) {
    coolContext
        ?.let {
            AlertDialog
                .Builder(it)
                .setPositiveButton(positiveButtonId) { _, _ ->
                    onPositiveClicked?.invoke()
                }.setNegativeButton(negativeButton) { _, _ ->
                    onNegativeClicked?.invoke()
                }.create()
        }?.apply {
            setMessage(message)
        }?.show()
}

@StateStrategyType(value = OneExecutionStateStrategy::class)
fun MvpView.showToastMessage(message: String) {
    // Reads the imported context extension on the receiver directly, without the view-state lookup
    // used by the dialogs.
    Toast
        .makeText(
            context, message,
            Toast.LENGTH_LONG,
        ).show()
}
