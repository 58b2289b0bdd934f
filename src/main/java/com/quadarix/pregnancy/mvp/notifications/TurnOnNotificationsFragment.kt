/*
 * Asks the user to turn notifications on or to continue without them. On Android 13 and later the
 * turn-on button requests POST_NOTIFICATIONS; on older versions it goes straight to
 * onNotificationsAllowed. A granted result in onRequestPermissionsResult takes the same path,
 * while a denial leaves the user on this screen. Either choice stores the notifications flag,
 * clears the first-launch flag and makes the tab screen the new root through RootActivity's
 * router.
 */
package com.quadarix.pregnancy.mvp.notifications

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quadarix.pregnancy.R
import com.quadarix.pregnancy.data.repository.preferences.IPreferencesRepository
import com.quadarix.pregnancy.databinding.FragmentTurnOnNotificationsBinding
import com.quadarix.pregnancy.di.DaggerUtils
import com.quadarix.pregnancy.mvp.Screens
import com.quadarix.pregnancy.mvp.base.BaseMvpFragment
import com.quadarix.pregnancy.mvp.main.RootActivity
import me.codezfox.extension.onClick

class TurnOnNotificationsFragment: BaseMvpFragment() {
    private var binding: FragmentTurnOnNotificationsBinding? = null
    /**
     * Resolved when the fragment is built, so the Dagger app component must already exist by then.
     */
    private val prefs: IPreferencesRepository = DaggerUtils.appComponent.providePreferenceRepository()


    override fun provideYourFragmentView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTurnOnNotificationsBinding.inflate(inflater, parent, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.turnOnNotifications?.onClick {
            // Below API 33, posting notifications needs no runtime permission, so no dialog is
            // shown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), REQUEST_NOTIFICATIONS_PERMISSION_CODE)
            } else {
                onNotificationsAllowed()
            }
        }
        binding?.buttonResumeWithout?.onClick {
            prefs.setNotificationsAllowed(false)
            // The notifications flag is stored as false, so no alarms are scheduled on this path.
            prefs.setIsFirstLaunch(false)
            (activity as RootActivity).router.newRootChain(Screens.TabFragmentScreen())
        }
    }

    override fun onResume() {
        super.onResume()
        val isFirstLaunch = prefs.isFirstLaunch()
        // On first launch the bottom bar stays as it is. Afterwards this screen shows it again.
        if(!isFirstLaunch) {
            activity?.findViewById<View>(R.id.bottomAppBar)?.visibility = View.VISIBLE
        }
        // Lays content out under a transparent status bar.
        activity?.window?.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        activity?.window?.statusBarColor = Color.TRANSPARENT
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views, since the fragment can outlive its view.
        binding = null
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if(requestCode == REQUEST_NOTIFICATIONS_PERMISSION_CODE) {
            // Looks the permission up by name rather than assuming position 0.
            val index = permissions.indexOf(Manifest.permission.POST_NOTIFICATIONS)
            if (index != -1) {
                // getOrNull copes with a grantResults array shorter than permissions, such as the
                // empty arrays delivered when the request is interrupted; that case counts as not
                // granted.
                if (grantResults.getOrNull(index) == PackageManager.PERMISSION_GRANTED) {
                    onNotificationsAllowed()
                }
            }
        } else super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * The flag is saved before the alarms are scheduled. The first-launch flag is cleared before
     * navigating away.
     */
    private fun onNotificationsAllowed() {
        prefs.setNotificationsAllowed(true)
        registerNotifications()
        prefs.setIsFirstLaunch(false)
        (activity as RootActivity).router.newRootChain(Screens.TabFragmentScreen())
    }

    private fun registerNotifications() {
        // context!! throws unless the fragment is attached.
        NotificationUtils.allowNotifications(context!!)
    }
}

/**
 * Only onRequestPermissionsResult matches this code; other codes go to the superclass.
 */
private const val REQUEST_NOTIFICATIONS_PERMISSION_CODE = 1513
