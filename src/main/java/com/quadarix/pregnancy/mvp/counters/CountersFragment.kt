/*
 * Shows the counters screen, which has entries for the impulse counter, an external contraction
 * app and the weight tracker, plus a summary of stored weight. The view binding lives from
 * provideYourFragmentView until onDestroyView. setWeight reads measures from the preference
 * repository when the view is created and again on every tab change. Weights are handled in
 * kilograms and are converted to pounds only for display when the metric system is off.
 */
package com.quadarix.pregnancy.mvp.counters

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.quadarix.pregnancy.R
import com.quadarix.pregnancy.analytics.AnalyticsUtils
import com.quadarix.pregnancy.databinding.FragmentCountersBinding
import com.quadarix.pregnancy.di.DaggerUtils
import com.quadarix.pregnancy.mvp.Screens
import com.quadarix.pregnancy.mvp.base.BaseMvpFragment
import com.quadarix.pregnancy.mvp.main.RootActivity
import com.quadarix.pregnancy.utils.MetricUtils
import com.quadarix.pregnancy.utils.Utils

import me.codezfox.extension.invisible
import me.codezfox.extension.onClick
import me.codezfox.extension.visible

class CountersFragment : BaseMvpFragment() {

    /**
     * Nullable so the view can be released in onDestroyView; each use goes through binding?.let
     * and does nothing once the view is gone.
     */
    private var binding: FragmentCountersBinding? = null
    private val prefs = DaggerUtils.appComponent.providePreferenceRepository()

    override fun provideYourFragmentView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCountersBinding.inflate(inflater, parent, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.let { binding ->
            super.onViewCreated(view, savedInstanceState)
            // Writes false to the after-weight notification preference each time the view is
            // created.
            prefs.setAfterWeightNotification(false)
            (activity as RootActivity).track(AnalyticsUtils.COUNTERS_SCREEN)
            binding.scrollView.isNestedScrollingEnabled = false
            binding.buttonImpulseCounter.onClick {
                router?.navigateTo(Screens.ImpulseCounterScreen())
            }
            binding.buttonContractionTimer.onClick {
                Utils.openInPlayMarket(context!!, "com.quadarix.contractions")
            }
            binding.buttonWeightTracker.onClick {
                val measures = prefs.readWeight()
                // A null weight record or an empty measure list sends the user to the first-launch
                // screen instead of the tracker.
                if (measures?.measures.isNullOrEmpty()) {
                    router?.navigateTo(Screens.WeightTrackerFirstLaunchScreen())
                } else {
                    router?.navigateTo(Screens.WeightTrackerScreen())
                }
            }
            // Refreshes the summary on tab change, so measures saved elsewhere show without
            // recreating the view.
            addOnChangeTabListener {
                setWeight()
            }
            setWeight()
        }
    }
    private fun setWeight() = binding?.let {  binding ->
        val measures = prefs.readWeight()?.measures?.sortedBy { it.date }
        if (measures.isNullOrEmpty()) {
            binding.currentWeight.invisible()
            binding.plusWeight.invisible()
        } else {
            binding.currentWeight.visible()
            binding.plusWeight.visible()
            if (prefs.isMetricSystem()) {
                binding.currentWeight.text =
                    getString(
                        R.string.weight_format_float,
                        measures.last().weight,
                        MetricUtils.unit(context!!)
                    )
                // Gain since the earliest measure; for example 62.0 first and 65.5 last gives 3.5,
                // while zero or a loss uses the negative format.
                val plus = measures.last().weight - measures.first().weight
                if (plus > 0) {
                    binding.plusWeight.text = getString(
                        R.string.weight_format_2_float,
                        plus,
                        getString(R.string.unit_weight_kg)
                    )
                } else {
                    binding.plusWeight.text = getString(
                        R.string.weight_format_2_float_negative,
                        plus,
                        getString(R.string.unit_weight_kg)
                    )
                }
            } else {
                binding.currentWeight.text =
                    getString(
                        R.string.weight_format_float,
                        MetricUtils.transformWeightKilogramToLbFloat(measures.last().weight),
                        MetricUtils.unit(context!!)
                    )
                // The difference is taken in kilograms and only then converted; for example a 2 kg
                // gain goes through transformWeightKilogramToLb before formatting.
                val plus = measures.last().weight - measures.first().weight
                if (plus > 0) {
                    binding.plusWeight.text = getString(
                        R.string.weight_format_3,
                        MetricUtils.transformWeightKilogramToLb(plus),
                        getString(R.string.unit_weight_lb)
                    )
                } else {
                    binding.plusWeight.text = getString(
                        R.string.weight_format_3_negative,
                        MetricUtils.transformWeightKilogramToLb(plus),
                        getString(R.string.unit_weight_lb)
                    )
                }
            }
        }
    }


    override fun onResume() {
        super.onResume()
        activity?.findViewById<View>(R.id.bottomAppBar)?.visibility = View.VISIBLE
        // Lets content draw behind the status bar, which the next line makes transparent.
        activity?.window?.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        activity?.window?.statusBarColor = Color.TRANSPARENT
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment keeps no reference to the destroyed view hierarchy.
        binding = null
    }
}
