/*
 * Handles the add-weight button: reads the typed value, turns it into kilograms when the metric
 * setting is off, and sends it through RootActivity. It then appends a timestamped Weight to the
 * fragment's shared measures list and saves it through prefs. After that it refreshes the
 * current-weight label, the list and the chart, and clears the input. Every step reads and writes
 * state owned by WeightTrackerFragment (measures, weightMeasures, adapter).
 */
package com.quadarix.pregnancy.mvp.weightTracker

import android.content.Context.INPUT_METHOD_SERVICE
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.quadarix.pregnancy.R
import com.quadarix.pregnancy.databinding.FragmentWeightTrackerBinding
import com.quadarix.pregnancy.model.Weight
import com.quadarix.pregnancy.mvp.main.RootActivity
import com.quadarix.pregnancy.utils.MetricUtils
import me.codezfox.extension.visible

/**
 * Implementing Function1<View, Unit> lets an instance stand wherever a (View) -> Unit click lambda
 * is expected; the View argument is ignored.
 */
internal class AddWeight(private val binding: FragmentWeightTrackerBinding,
                                       private val fragment: WeightTrackerFragment):
    Function1<View, Unit> {
    override fun invoke(it: View) {
        // An empty field does nothing, and unparsable text leaves through the "?: return" below,
        // before anything is sent or stored.
        if (binding.weightCurrent.text.toString().isNotEmpty()) {
            val valueSending: Float
            if (fragment.prefs.isMetricSystem()) {
                // Commas become dots so "62,5" parses as 62.5.
                valueSending =
                    binding.weightCurrent.text.toString().replace(",", ".").toFloatOrNull() ?: return
            } else {
                //from lb
                valueSending =
                    MetricUtils.fromLbToKilogram(
                        binding.weightCurrent.text.toString().replace(",", ".")
                            .toFloatOrNull() ?: return
                    )
            }

            (fragment.activity as RootActivity).sendWeight(valueSending)

            //save local
            fragment.measures?.add(Weight(valueSending, System.currentTimeMillis()))
            // weightMeasures is pointed at the same measures list before saving; if weightMeasures
            // is null, the !! on the save line throws.
            if (fragment.weightMeasures != null) {
                fragment.weightMeasures?.measures = fragment.measures!!
            }
            fragment.prefs.saveWeight(fragment.weightMeasures!!)

            binding.tvWeight1.visible()
            // The label shows the last list entry, stored in kilograms and converted back to
            // pounds for display when not metric.
            val currentWeight = if (fragment.prefs.isMetricSystem()) fragment.weightMeasures?.measures!!.last().weight
            else MetricUtils.transformWeightKilogramToLb(fragment.weightMeasures?.measures!!.last().weight).toFloat()
            binding.tvWeight1.text = fragment.getString(
                R.string.weight_tracker_current_weight,
                fragment.getString(
                    R.string.weight_format_float,
                    currentWeight,
                    MetricUtils.unit(fragment.context!!)
                )
            )

            // The adapter receives a newest-first sorted copy, while the chart gets the list in
            // insertion order.
            fragment.adapter?.insertData(fragment.weightMeasures?.measures!!.sortedByDescending { it.date })
            fragment.initChart(fragment.weightMeasures?.measures!!)

            val imm =
                fragment.context?.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            // Hides the keyboard, then empties and unfocuses the field so the next entry starts
            // blank.
            imm.hideSoftInputFromWindow(binding.buttonAdd.windowToken, 0)
            binding.weightCurrent.setText("")
            binding.weightCurrent.clearFocus()
        }
    }

}
