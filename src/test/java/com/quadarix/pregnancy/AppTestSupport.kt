package com.quadarix.pregnancy

import android.os.Looper
import android.text.format.DateUtils
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.quadarix.pregnancy.data.repository.preferences.IPreferencesRepository
import com.quadarix.pregnancy.di.DaggerUtils
import com.quadarix.pregnancy.model.PregnancyTimeModel
import com.quadarix.pregnancy.mvp.main.RootActivity
import com.quadarix.pregnancy.mvp.main.TabBarFragment
import com.quadarix.pregnancy.mvp.main.TabScreens
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

// Drives the app the way a user does: the real App, RootActivity and its screens under Robolectric.

val prefs: IPreferencesRepository get() = DaggerUtils.appComponent.providePreferenceRepository()

fun idle() = shadowOf(Looper.getMainLooper()).idle()

// A pregnancy that began this many days ago, set up as after the first launch
fun pregnantFor(days: Int) {
    prefs.savePregnancyTime(PregnancyTimeModel(System.currentTimeMillis() - days * DateUtils.DAY_IN_MILLIS))
    prefs.setIsAgree(true)
    prefs.setIsFirstLaunch(false)
}

fun launch(): RootActivity = Robolectric.buildActivity(RootActivity::class.java).setup().get().also { idle() }

val RootActivity.tabBar: TabBarFragment
    get() = supportFragmentManager.findFragmentById(R.id.ftc_container) as TabBarFragment

// Taps a tab of the tab bar
fun RootActivity.tap(tab: TabScreens) {
    findViewById<BottomNavigationView>(R.id.bnv).selectedItemId = tab.ordinal
    idle()
}

// The screen shown: inside the visible tab when the tab bar is up, else the activity's own
val RootActivity.screen: Fragment
    get() {
        val top = supportFragmentManager.findFragmentById(R.id.ftc_container)!!
        if (top !is TabBarFragment) return top
        val tab = top.childFragmentManager.fragments.first { it.isVisible }
        return tab.childFragmentManager.findFragmentById(R.id.ftc_container)!!
    }

fun <T : View> Fragment.find(id: Int): T = requireView().findViewById(id)

fun Fragment.click(id: Int) {
    find<View>(id).performClick()
    idle()
}
