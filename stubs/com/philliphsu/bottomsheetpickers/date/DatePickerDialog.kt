// Stand-in for com.philliphsu:bottomsheetpickers (the date picker), with only the members this app calls.
package com.philliphsu.bottomsheetpickers.date

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import java.util.Calendar

/**
 * A date picker shown as a dialog fragment. The picking itself is done by the framework's
 * [android.app.DatePickerDialog]; the chosen date is handed to the [OnDateSetListener].
 *
 * The settings live in plain fields, so a copy re-created by the fragment manager starts
 * on today's date, without limits and without a listener.
 */
class DatePickerDialog : DialogFragment() {

    fun interface OnDateSetListener {
        fun onDateSet(dialog: DatePickerDialog, year: Int, monthOfYear: Int, dayOfMonth: Int)
    }

    private var listener: OnDateSetListener? = null
    private val today = Calendar.getInstance()
    private var year = today.get(Calendar.YEAR)
    private var monthOfYear = today.get(Calendar.MONTH)
    private var dayOfMonth = today.get(Calendar.DAY_OF_MONTH)
    private var accentColor: Int? = null
    private var minDate: Calendar? = null
    private var maxDate: Calendar? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = android.app.DatePickerDialog(
            requireContext(),
            { _, pickedYear, pickedMonth, pickedDay ->
                listener?.onDateSet(this, pickedYear, pickedMonth, pickedDay)
            },
            year,
            monthOfYear,
            dayOfMonth
        )
        minDate?.let { dialog.datePicker.minDate = it.timeInMillis }
        maxDate?.let { dialog.datePicker.maxDate = it.timeInMillis }
        return dialog
    }

    override fun onStart() {
        super.onStart()
        val color = accentColor ?: return
        val picker = dialog as? android.app.DatePickerDialog ?: return
        picker.getButton(DialogInterface.BUTTON_POSITIVE)?.setTextColor(color)
        picker.getButton(DialogInterface.BUTTON_NEGATIVE)?.setTextColor(color)
    }

    class Builder(
        private val listener: OnDateSetListener,
        private val year: Int,
        private val monthOfYear: Int,
        private val dayOfMonth: Int
    ) {
        private var accentColor: Int? = null
        private var minDate: Calendar? = null
        private var maxDate: Calendar? = null

        fun setAccentColor(color: Int): Builder = apply { accentColor = color }

        fun setMinDate(date: Calendar): Builder = apply { minDate = date.clone() as Calendar }

        fun setMaxDate(date: Calendar): Builder = apply { maxDate = date.clone() as Calendar }

        fun build(): DatePickerDialog = DatePickerDialog().also { dialog ->
            dialog.listener = listener
            dialog.year = year
            dialog.monthOfYear = monthOfYear
            dialog.dayOfMonth = dayOfMonth
            dialog.accentColor = accentColor
            dialog.minDate = minDate
            dialog.maxDate = maxDate
        }
    }
}
