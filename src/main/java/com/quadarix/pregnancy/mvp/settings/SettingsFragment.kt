/*
 * Builds the settings screen. It mirrors two stored preferences, notifications and metric units,
 * into checkboxes and writes changes back, and it wires buttons that navigate, send an email, or
 * open a URL or a store page. The view binding exists only from provideYourFragmentView until
 * onDestroyView. On Android 13+, enabling notifications goes through a runtime permission request
 * whose answer arrives in onRequestPermissionsResult. That method either completes the enable
 * through onNotificationsAllowed or unchecks the box, and unchecking in turn runs the disable
 * path.
 */
package com.quadarix.pregnancy.mvp.settings

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quadarix.pregnancy.R
import com.quadarix.pregnancy.analytics.AnalyticsUtils
import com.quadarix.pregnancy.databinding.FragmentSettingsBinding
import com.quadarix.pregnancy.di.DaggerUtils
import com.quadarix.pregnancy.mvp.Screens
import com.quadarix.pregnancy.mvp.base.BaseMvpFragment
import com.quadarix.pregnancy.mvp.main.RootActivity
import com.quadarix.pregnancy.mvp.notifications.NotificationUtils
import com.quadarix.pregnancy.utils.Utils
import me.codezfox.extension.onClick

/**
 * Matched in onRequestPermissionsResult to tell this fragment's notification request apart from
 * any other request.
 */
private const val REQUEST_NOTIFICATIONS_PERMISSION_CODE = 1253

class SettingsFragment : BaseMvpFragment() {

    private val prefs = DaggerUtils.appComponent.providePreferenceRepository()
    /**
     * Non-null only between view creation and onDestroyView. It is cleared there so the fragment
     * does not hold on to the destroyed view hierarchy.
     */
    private var binding: FragmentSettingsBinding? = null

    override fun provideYourFragmentView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSettingsBinding.inflate(inflater, parent, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The local val shadows the field, so every listener below captures this non-null binding.
        // If the field is null, the method returns before super.onViewCreated runs.
        val binding = binding ?: return
        super.onViewCreated(view, savedInstanceState)

        (activity as RootActivity).track(AnalyticsUtils.SETTINGS_SCREEN)

        binding.scrollView.isNestedScrollingEnabled = false

        // Initial states are set before the change listeners are attached, so loading the stored
        // values neither writes preferences nor triggers a permission request.
        binding.notificationsCheckBox.isChecked = prefs.notificationsAllowed()
        binding.metricSystemCheckBox.isChecked = prefs.isMetricSystem()
        // Replacing spaces with newlines puts each word of the app name on its own line, so a
        // three-word name shows as three lines.
        binding.app1.text =
            getString(R.string.settings_other_app_contraction_timer).replace(" ", "\n")
        binding.app2.text = getString(R.string.app2)
        binding.app3.text =
            getString(R.string.settings_other_app_cycle_period_tracker).replace(" ", "\n")

        binding.determineTimeButton.onClick {
            router?.navigateTo(Screens.DetermineTimeScreen())
        }
        binding.supportLayout.onClick {
            Utils.sendEmail(context!!, getString(R.string.email))
        }
        binding.privacyButton.onClick {
            Utils.openUrl(context!!, getString(R.string.privacy_url))
        }
        binding.application1.onClick {
            router?.navigateTo(Screens.ContractionTimerScreen())
        }
        binding.application2.onClick {
            Utils.openInPlayMarket(context!!, "com.quadarix.coloringbook")
        }
        // These row buttons only flip their checkbox; the preference write happens in the checkbox
        // listeners below. A tap on the row and a tap on the box therefore follow the same path.
        binding.metricSystemButton.onClick {
            binding.metricSystemCheckBox.isChecked = !binding.metricSystemCheckBox.isChecked
        }
        binding.notificationsButton.onClick {
            binding.notificationsCheckBox.isChecked = !binding.notificationsCheckBox.isChecked
        }

        binding.metricSystemCheckBox.setOnCheckedChangeListener { _, isChecked ->
            prefs.setIsMetricSystem(isChecked)
        }

        // On API 33+, enabling only requests the permission and leaves the preference untouched
        // until the result arrives. Below 33, it enables at once. Disabling stores the value and
        // calls disallowNotifications directly.
        binding.notificationsCheckBox.setOnCheckedChangeListener { _, isEnabled ->
            if (isEnabled) {
                // Permission needed for Android>=13
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    requestPermissions(
                        arrayOf(Manifest.permission.POST_NOTIFICATIONS), REQUEST_NOTIFICATIONS_PERMISSION_CODE
                    )
                } else {
                    onNotificationsAllowed()
                }
            } else {
                // isEnabled is always false in this branch, so this stores false.
                prefs.setNotificationsAllowed(isEnabled)
                NotificationUtils.disallowNotifications(context!!)
            }
        }

    }

    /**
     * Notification permission for Android>=13 is requested via [requestPermissions]
     */

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        // Any other request code is passed to the superclass unchanged.
        if (requestCode == REQUEST_NOTIFICATIONS_PERMISSION_CODE) {
            // Finds the permission by name rather than assuming index 0. An empty result array, as
            // delivered when the request is interrupted, gives -1 and counts as denied.
            val notificationPermissionResultIndex = permissions.indexOf(Manifest.permission.POST_NOTIFICATIONS)
            val notificationPermissionGranted =
                if (notificationPermissionResultIndex != -1) {
                    // getOrNull treats a grantResults array shorter than permissions as denied
                    // instead of throwing.
                    grantResults.getOrNull(notificationPermissionResultIndex) ==
                            PackageManager.PERMISSION_GRANTED
                } else {
                    false
                }

            if (notificationPermissionGranted) {
                onNotificationsAllowed()
            } else {
                // Unchecking fires the checkbox listener with false, which stores false and runs
                // disallowNotifications, so a denial leaves the stored preference matching the
                // box. If the view is already destroyed, the binding is null and nothing changes.
                binding?.notificationsCheckBox?.isChecked = false
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * The shared end of both enable paths: it runs immediately below API 33 and after a granted
     * permission on 33+.
     */
    private fun onNotificationsAllowed() {
        prefs.setNotificationsAllowed(true)
        NotificationUtils.allowNotifications(context!!)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
