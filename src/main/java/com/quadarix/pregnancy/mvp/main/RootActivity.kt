/*
 * Hosts one fragment container and drives Cicerone navigation into it, choosing the first screen
 * from preferences on a fresh start. The navigator is created lazily and set on the shared
 * NavigatorHolder only between onResumeFragments and onPause, so router commands issued outside
 * that window are not applied by this navigator. Preferences also record a launch count and
 * whether the activity is started. Firebase Analytics receives screen names plus date and weight
 * events through short coroutines.
 */
package com.quadarix.pregnancy.mvp.main

import android.content.Intent
import android.os.Bundle
import android.text.format.DateFormat
import com.arellomobile.mvp.MvpAppCompatActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.quadarix.common.interfaces.BackButtonListener
import com.quadarix.common.interfaces.RouterProvider
import com.quadarix.pregnancy.R
import com.quadarix.pregnancy.data.repository.preferences.IPreferencesRepository
import com.quadarix.pregnancy.di.DaggerUtils
import com.quadarix.pregnancy.mvp.Screens
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.terrakok.cicerone.NavigatorHolder
import ru.terrakok.cicerone.Router
import ru.terrakok.cicerone.android.support.SupportAppNavigator
import ru.terrakok.cicerone.commands.Replace
import java.util.Date
import javax.inject.Inject

class RootActivity : MvpAppCompatActivity(), RouterProvider {

    @Inject
    lateinit var router_m: Router
    /**
     * Exposes the injected router through RouterProvider; reading it before the inject call in
     * onCreate throws, because router_m is lateinit.
     */
    override val router: Router
        get() = router_m

    /**
     * Resolved when the activity is constructed, before onCreate, straight from the app component
     * rather than by field injection.
     */
    private val prefs: IPreferencesRepository = DaggerUtils.appComponent.providePreferenceRepository()
    lateinit var firebaseAnalytics: FirebaseAnalytics
    private var navigatorBacking: SupportAppNavigator? = null
    var navigatorHolder: NavigatorHolder = DaggerUtils.appComponent.provideNavigatorHolder()

    // Created on first access so the fragment manager is available
    var navigator: SupportAppNavigator?
        get() {
            if (navigatorBacking == null) navigatorBacking =
                SupportAppNavigator(this, supportFragmentManager, R.id.ftc_container)
            return navigatorBacking
        }
        set(value) {
            navigatorBacking = value
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DaggerUtils.appComponent.inject(this)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        prefs.setLaunchCount(prefs.getLaunchCount().plus(1))
        supportActionBar?.hide()
        setContentView(R.layout.fragment_tab_container)
        // A non-null bundle means the fragment manager restores the previous fragment, so
        // replacing it again would throw away the restored state.
        if (savedInstanceState == null) {
            if (prefs.isFirstLaunch())
                // Commands go to the navigator directly because it is not set on the holder until
                // onResumeFragments.
                navigator?.applyCommands(arrayOf(Replace(Screens.DetermineTimeScreen())))
            else navigator?.applyCommands(arrayOf(Replace(Screens.TabFragmentScreen())))
        }
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        // The navigator is set only after fragments resume and is removed again in onPause.
        navigatorHolder.setNavigator(navigator)
    }

    override fun onPause() {
        navigatorHolder.removeNavigator()
        super.onPause()
    }

    val navigationFragment: BottomNavigationView?
        get() = supportFragmentManager.findFragmentById(R.id.ftc_container) as? BottomNavigationView

    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.ftc_container)
        // Back is consumed only when the fragment is a BackButtonListener and its handler returns
        // true; otherwise the router exits.
        if (fragment != null && fragment is BackButtonListener
            && fragment.onBackPressed()
        ) {
            return
        } else {
            router.exit()
        }
    }

    fun track(screenName: String) {
        // Each call starts a new coroutine on the main thread that is not tied to the activity's
        // lifecycle.
        CoroutineScope(Dispatchers.Main).launch {
            firebaseAnalytics.setCurrentScreen(this@RootActivity, screenName, null)
        }
    }

    fun sendDate(date: Long) {
        CoroutineScope(Dispatchers.Default).launch {
            val bundle = Bundle().also {
                // The epoch-millisecond value is formatted as month/day/year in the device time
                // zone; for example, 0 gives 01/01/1970 under UTC.
                it.putString("start_date", DateFormat.format("MM/dd/yyyy", Date(date)).toString())
            }
            firebaseAnalytics.logEvent("date", bundle)
        }
    }

    fun sendWeight(weight: Float) {
        CoroutineScope(Dispatchers.Default).launch {
            val bundle = Bundle().also {
                // Weight is sent as its Float string, so 62.5f becomes "62.5".
                it.putString("weight", weight.toString())
            }
            firebaseAnalytics.logEvent("weight", bundle)
        }
    }

    override fun onStart() {
        super.onStart()
        // The flag stays true from onStart until onStop.
        prefs.setIsAppWorks(true)
    }

    override fun onStop() {
        prefs.setIsAppWorks(false)
        super.onStop()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // openCounters runs only when this preference is set and the container holds a
        // TabBarFragment; otherwise the intent is ignored here.
        if (prefs.afterWeightNotification()) {
            val navigationFragment = navigationFragment
            if (navigationFragment is TabBarFragment) {
                navigationFragment.openCounters()
            }
        }
    }
}
