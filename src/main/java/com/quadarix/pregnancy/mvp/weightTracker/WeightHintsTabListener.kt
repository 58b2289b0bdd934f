/*
 * Rewrites the two weight input hints of the first-launch weight tracker screen on every
 * invocation, reading the measurement system from the fragment's prefs each time so the hints
 * follow the current setting.
 */
package com.quadarix.pregnancy.mvp.weightTracker

import com.quadarix.pregnancy.R
import com.quadarix.pregnancy.databinding.FragmentWeightTrackerFirstLaunchBinding
import com.quadarix.pregnancy.mvp.main.TabScreens

internal class WeightHintsTabListener(
            private val binding: FragmentWeightTrackerFirstLaunchBinding,
            private val fragment: WeightTrackerFirstLaunchFragment) : (TabScreens) -> Unit {

        /**
         * The tab argument is ignored. If the fragment has no context, the whole expression is
         * null and the hint is cleared. If the binding lacks a field, that field is skipped.
         */
        override fun invoke(it: TabScreens) {
            // Weight field hints show the unit of the chosen measurement system
            binding.weightBeforePregnancy?.hint = fragment.context?.getString(
                    R.string.create_weight_tracker_weight_before_pregnancy_placeholder,
                    if(fragment.prefs.isMetricSystem()) fragment.context?.getString(R.string.unit_weight_kg)
                    else fragment.context?.getString(R.string.unit_weight_lb))
            binding.weightCurrent?.hint = fragment.context?.getString(
                    R.string.create_weight_tracker_current_weight_placeholder,
                    if(fragment.prefs.isMetricSystem()) fragment.context?.getString(R.string.unit_weight_kg)
                    else fragment.context?.getString(R.string.unit_weight_lb))
        }
    }
