/*
 * This screen sets up the weight tracker on first launch. It fills the two weight hints with the
 * unit taken from preferences, and it enables saving only while both fields hold text. On save, a
 * background coroutine converts the weights to kilograms, stores them, reports them to
 * RootActivity, marks the first launch done, applies the notification setting and navigates to the
 * tracker screen. The notification checkbox applies its change at once and persists it. The view
 * binding lives only between view creation and onDestroyView.
 */
package com.quadarix.pregnancy.mvp.weightTracker

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.quadarix.pregnancy.R
import com.quadarix.pregnancy.analytics.AnalyticsUtils
import com.quadarix.pregnancy.data.repository.preferences.IPreferencesRepository
import com.quadarix.pregnancy.databinding.FragmentWeightTrackerFirstLaunchBinding
import com.quadarix.pregnancy.di.DaggerUtils
import com.quadarix.pregnancy.model.Weight
import com.quadarix.pregnancy.model.WeightMeasures
import com.quadarix.pregnancy.mvp.Screens
import com.quadarix.pregnancy.mvp.base.BaseMvpFragment
import com.quadarix.pregnancy.mvp.main.RootActivity
import com.quadarix.pregnancy.mvp.notifications.NotificationUtils
import com.quadarix.pregnancy.utils.MetricUtils
import com.quadarix.pregnancy.utils.TextListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.codezfox.extension.onClick

class WeightTrackerFirstLaunchFragment : BaseMvpFragment(), WeightTrackerFirstLaunchView {

    /**
     * Preferences come from the Dagger app component when the fragment is constructed, so they are
     * available before any view exists.
     */
    val prefs: IPreferencesRepository = DaggerUtils.appComponent.providePreferenceRepository()
    /**
     * This is non-null only from provideYourFragmentView until onDestroyView; initViews uses
     * binding?.run, so it does nothing while the binding is null.
     */
    private var binding: FragmentWeightTrackerFirstLaunchBinding? = null

    @InjectPresenter
    lateinit var presenter: WeightTrackerFirstLaunchPresenter

    /**
     * Moxy calls this through the generated binder to create the presenter instead of using a
     * no-arg default.
     */
    @ProvidePresenter
    fun providePresenter() = WeightTrackerFirstLaunchPresenter()

    override fun provideYourFragmentView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentWeightTrackerFirstLaunchBinding.inflate(inflater, parent, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()

        // The bottom bar is shown again on each resume, and the status bar is made transparent
        // each time as well.
        activity?.findViewById<View>(R.id.bottomAppBar)
            ?.setVisibility(View.VISIBLE)
        // Draw the layout behind a transparent status bar
        activity?.window?.decorView?.run {
            systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
        activity?.window?.statusBarColor = Color.TRANSPARENT
    }

    override fun initViews() {
        binding?.run {
            (activity as RootActivity).track(AnalyticsUtils.WEIGHT_TRACKER_CREATE_SCREEN)
            back.onClick {
                onBackPressed()
            }

            // The unit label is chosen once here for both hints, for example the kg string when
            // the metric system is set and the lb string otherwise.
            val isMetric = prefs.isMetricSystem()

            weightBeforePregnancy.hint = getString(
                R.string.create_weight_tracker_weight_before_pregnancy_placeholder,
                (if (isMetric) getString(R.string.unit_weight_kg) else getString(R.string.unit_weight_lb))
            )
            weightCurrent.hint = getString(
                R.string.create_weight_tracker_current_weight_placeholder,
                (if (isMetric) getString(R.string.unit_weight_kg) else getString(R.string.unit_weight_lb))
            )

            sv.isNestedScrollingEnabled = false

            // Save starts disabled; the text listeners below enable it once both fields are
            // non-empty.
            buttonSave.isEnabled = false
            rlSave.isEnabled = false

            buttonSave.onClick {
                // An enabled button only means both fields have text, so each value is parsed
                // first. A comma becomes a dot, so "62,5" parses to 62.5, while "abc" gives null
                // and the click is ignored.
                if (weightBeforePregnancy.text.toString().replace(",", ".").toFloatOrNull() == null ||
                    weightCurrent.text.toString().replace(",", ".").toFloatOrNull() == null) return@onClick
                // The save goes on after the screen is left, so it keeps the activity and context it needs
                val rootActivity = activity as RootActivity
                val appContext = rootActivity.applicationContext
                // The work runs on the Default dispatcher in a new scope that is not tied to the
                // fragment's lifecycle.
                CoroutineScope(Dispatchers.Default).launch {

                    val isMetric = prefs.isMetricSystem()

                    // Weights are stored in kilograms; pounds are converted on save
                    prefs.saveWeight(
                        WeightMeasures(
                            if (isMetric) weightBeforePregnancy.text.toString().replace(",", ".").toFloat() else
                                MetricUtils.fromLbToKilogram(weightBeforePregnancy.text.toString().replace(",", ".").toFloat()),
                            arrayListOf(
                                Weight(
                                    if (isMetric) weightBeforePregnancy.text.toString().replace(",", ".").toFloat() else
                                        MetricUtils.fromLbToKilogram(weightBeforePregnancy.text.toString().replace(",", ".").toFloat()),
                                    prefs.readPregnancyTime().beginPregnancy
                                ),
                                Weight(
                                    if (isMetric) weightCurrent.text.toString().replace(",", ".").toFloat() else
                                        MetricUtils.fromLbToKilogram(weightCurrent.text.toString().replace(",", ".").toFloat()),
                                    System.currentTimeMillis()
                                )
                            )
                        )
                    )

                    // The measures are read back after saving. Index 1 is the current-weight entry
                    // built above, and index 0 is the pre-pregnancy entry. For example, 150
                    // entered in lb is converted by MetricUtils before it is stored, so the values
                    // sent here are in kilograms.
                    val measurement: WeightMeasures? = prefs.readWeight()

                    rootActivity.sendWeight(measurement!!.weightBeforePregnancy)
                    rootActivity.sendWeight(measurement.measures[1].weight)

                    // Once this flag is cleared, the first-launch setup counts as done.
                    prefs.setIsFirstLaunchWeightTracker(false)
                    // This applies the notification choice stored by the checkbox listener, using
                    // the application context captured before launch.
                    if (prefs.weightNotificationsAllowed())
                        NotificationUtils.enableWeightNotifications(appContext)
                    else
                        NotificationUtils.disableWeightNotifications(appContext)

                    // Navigation switches back to the main thread before calling the router.
                    withContext(Dispatchers.Main) {
                        router?.navigateTo(Screens.WeightTrackerScreen())
                    }
                }
            }

            // The stored state is assigned before the listener is attached, so this initial
            // assignment does not toggle notifications.
            notificationsWeightCheckBox.isChecked = prefs.weightNotificationsAllowed()
            notificationsWeightCheckBox.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked)
                    NotificationUtils.enableWeightNotifications(context!!)
                else
                    NotificationUtils.disableWeightNotifications(context!!)
                prefs.setWeightNotificationsAllowed(isChecked)
            }
            // Tapping the whole row flips the checkbox, which fires the listener above and so also
            // persists the change.
            checkBoxLayout.onClick {
                notificationsWeightCheckBox.isChecked = !notificationsWeightCheckBox.isChecked
            }

            weightBeforePregnancy.run {
                isFocusable = false
                // Android's setFocusableInTouchMode(true) also makes the view focusable, so the
                // field can still take focus from a tap.
                isFocusableInTouchMode = true
            }

            weightCurrent.run {
                isFocusable = false
                isFocusableInTouchMode = true
            }

            weightBeforePregnancy.addTextChangedListener(
                TextListener {
                    // Both listeners apply the same rule: if either field is empty, Save and its
                    // container are disabled.
                    if (it.length > 0 && weightCurrent.text.toString().length > 0) {
                        rlSave.isEnabled = true
                        buttonSave.isEnabled = true
                    } else {
                        rlSave.isEnabled = false
                        buttonSave.isEnabled = false
                    }
                }
            )

            weightCurrent.addTextChangedListener(
                TextListener {
                    if (it.length > 0 && weightBeforePregnancy.text.toString().length > 0) {
                        rlSave.isEnabled = true
                        buttonSave.isEnabled = true
                    } else {
                        rlSave.isEnabled = false
                        buttonSave.isEnabled = false
                    }
                }
            )

            addOnChangeTabListener(WeightHintsTabListener(this, this@WeightTrackerFirstLaunchFragment))

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps no view references alive after the view is destroyed.
        binding = null
    }
}
