/*
 * Checks where the app opens. The splash hands over to RootActivity, which shows the term screen
 * on a first launch and the tips tab once a pregnancy term is stored.
 */
package com.quadarix.pregnancy

import com.quadarix.pregnancy.mvp.advice.AdviceFragment
import com.quadarix.pregnancy.mvp.determineTime.DetermineTimeFragment
import com.quadarix.pregnancy.mvp.main.RootActivity
import com.quadarix.pregnancy.mvp.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun firstLaunchOpensThePregnancyTermScreen() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(RootActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)

        val activity = launch()

        assertTrue(activity.screen is DetermineTimeFragment)
        // After the splash and RootActivity have each been built once, the launch count reads 1.
        assertEquals(1, prefs.getLaunchCount())
    }

    @Test
    fun laterLaunchOpensTheTipsTab() {
        // Storing a term of 70 days is what turns this into a later launch.
        pregnantFor(70)

        val activity = launch()

        assertTrue(activity.screen is AdviceFragment)
    }
}
