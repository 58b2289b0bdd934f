/*
 * Covers tab navigation and what follows from it: separate back stacks per tab, the counters tab
 * as the start screen after a weight reminder, the contraction timer screen's store link,
 * analytics reports of screens and events, and the test screen. Each test moves by tapping tabs
 * and clicking views, then reads activity.screen after each step. pregnantFor(70) stores a term so
 * that launch lands on the tips tab rather than the term screen.
 */
package com.quadarix.pregnancy

import android.text.format.DateFormat
import android.widget.EditText
import android.widget.TextView
import com.google.firebase.analytics.FirebaseAnalytics
import com.quadarix.pregnancy.model.Weight
import com.quadarix.pregnancy.model.WeightMeasures
import com.quadarix.pregnancy.mvp.Screens
import com.quadarix.pregnancy.mvp.advice.AdviceFragment
import com.quadarix.pregnancy.mvp.contraction.ContractionTimerFragment
import com.quadarix.pregnancy.mvp.counterImpulse.ImpulseCounterFragment
import com.quadarix.pregnancy.mvp.counters.CountersFragment
import com.quadarix.pregnancy.mvp.main.TabScreens
import com.quadarix.pregnancy.mvp.settings.SettingsFragment
import com.quadarix.pregnancy.mvp.test.TestFragment
import com.quadarix.pregnancy.mvp.weightTracker.WeightTrackerFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TabsTest {

    @Test
    fun eachTabKeepsItsOwnBackStack() {
        pregnantFor(70)
        val activity = launch()

        // The impulse counter pushed on the counters tab survives a switch to settings and is
        // shown again on return.
        activity.tap(TabScreens.CountersScreen)
        activity.screen.click(R.id.buttonImpulseCounter)
        assertTrue(activity.screen is ImpulseCounterFragment)

        activity.tap(TabScreens.SettingsScreen)
        assertTrue(activity.screen is SettingsFragment)
        activity.tap(TabScreens.CountersScreen)
        assertTrue(activity.screen is ImpulseCounterFragment)

        // Tapping the tab that is already selected pops it back to its root screen.
        activity.tap(TabScreens.CountersScreen)
        assertTrue(activity.screen is CountersFragment)

        // Back from a pushed screen returns to the tab root; idle runs the pending fragment
        // transaction before the check.
        activity.screen.click(R.id.buttonImpulseCounter)
        activity.onBackPressed()
        idle()
        assertTrue(activity.screen is CountersFragment)
        activity.tap(TabScreens.AdviceScreen)
        assertTrue(activity.screen is AdviceFragment)
    }

    @Test
    fun afterTheWeightReminderTheAppOpensOnCounters() {
        pregnantFor(70)
        // With this flag set, launch opens on counters instead of tips.
        prefs.setAfterWeightNotification(true)

        assertTrue(launch().screen is CountersFragment)
    }

    @Test
    fun contractionTimerScreenLeadsToTheStore() {
        pregnantFor(70)
        val activity = launch()
        activity.tap(TabScreens.SettingsScreen)

        activity.screen.click(R.id.application1)

        val timer = activity.screen
        assertTrue(timer is ContractionTimerFragment)
        assertEquals("Contraction Timer", timer.find<TextView>(R.id.text1).text.toString())
        // goToApp starts an intent whose data is the store page of the timer app.
        timer.click(R.id.goToApp)
        assertEquals(
            "market://details?id=com.quadarix.contractions",
            shadowOf(activity).nextStartedActivity.dataString
        )
    }

    @Test
    fun screensAndEventsReachAnalytics() {
        val analytics = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication())
        // Screens and events are kept as collections on the analytics instance; clearing them
        // first means only what this test triggers is counted.
        analytics.screens.clear()
        analytics.events.clear()
        pregnantFor(70)
        // One stored weight entry dated a day earlier (86,400,000 ms before now) exists before the
        // tracker opens.
        prefs.saveWeight(WeightMeasures(60f, arrayListOf(Weight(60f, System.currentTimeMillis() - 86_400_000))))
        val activity = launch()

        activity.tap(TabScreens.CountersScreen)
        activity.screen.click(R.id.buttonWeightTracker)
        val tracker = activity.screen as WeightTrackerFragment
        // Adding 62.5 and confirming the term screen are the two actions expected to log events;
        // every other step only opens a screen.
        tracker.find<EditText>(R.id.weightCurrent).setText("62.5")
        tracker.click(R.id.buttonAdd)
        activity.tap(TabScreens.SettingsScreen)
        activity.screen.click(R.id.determineTimeButton)
        activity.screen.click(R.id.buttonResume)

        val screens = setOf("TIPS_SCREEN", "COUNTERS_SCREEN", "WEIGHT_TRACKER_SCREEN", "SETTINGS_SCREEN", "CHOOSE_TERMS_SCREEN")
        // Reports are waited for instead of read at once, until there are two events and all five
        // screen names.
        waitFor { analytics.events.size == 2 && analytics.screens.containsAll(screens) }
        // Events are name and Bundle pairs; toMap keys them by name, and if a name repeats the
        // last Bundle wins.
        val events = analytics.events.toMap()
        assertEquals("62.5", events["weight"]!!.getString("weight"))
        // The start date is sent as a zero-padded month, day and four-digit year, separated by
        // slashes.
        assertEquals(DateFormat.format("MM/dd/yyyy", prefs.readPregnancyTime().beginPregnancy).toString(), events["date"]!!.getString("start_date"))
    }

    @Test
    fun testScreenOpensWithItsAppBar() {
        pregnantFor(70)
        val activity = launch()

        // The test screen is reached through the router directly instead of through a tab or a
        // click.
        activity.router.navigateTo(Screens.TestScreen())
        idle()

        val screen = activity.screen
        assertTrue(screen is TestFragment)
        assertEquals("1", screen.find<TextView>(R.id.centerTextView).text.toString())
    }
}
