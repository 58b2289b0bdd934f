/*
 * Drives the notification flows end to end: the first-launch screen that asks for notification
 * permission, the two receivers that post the week and weight notifications, and the screen that
 * resumes the app. Scheduled alarms and posted notifications are read back from Robolectric's
 * shadow AlarmManager and NotificationManager. Each notification's tap destination is recovered
 * from the PendingIntent it holds. pregnantFor sets the stored pregnancy age before anything is
 * launched, and the week numbers asserted follow from it.
 */
package com.quadarix.pregnancy

import android.Manifest.permission.POST_NOTIFICATIONS
import android.app.Activity
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.widget.Button
import org.robolectric.RuntimeEnvironment
import com.quadarix.pregnancy.app.App
import com.quadarix.pregnancy.mvp.Screens
import com.quadarix.pregnancy.mvp.advice.AdviceFragment
import com.quadarix.pregnancy.mvp.counters.CountersFragment
import com.quadarix.pregnancy.mvp.main.RootActivity
import com.quadarix.pregnancy.mvp.notifications.NotificationActivity
import com.quadarix.pregnancy.mvp.notifications.TurnOnNotificationsFragment
import com.quadarix.pregnancy.mvp.notifications.receiver.NotificationReceiver
import com.quadarix.pregnancy.mvp.notifications.receiver.NotificationWeightReceiver
import com.quadarix.pregnancy.mvp.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf


@RunWith(RobolectricTestRunner::class)
class NotificationsTest {

    /**
     * These are getters rather than stored values, so each read fetches the current alarm and
     * notification lists after the code under test has run.
     */
    private val app: App get() = RuntimeEnvironment.getApplication() as App
    private val alarms get() = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    /**
     * Reproduces a first launch that has reached the permission screen. A term of 70 days is
     * stored, but the first-launch flag is set again, and the router jumps straight to that
     * screen. idle lets the fragment transaction finish before the caller clicks.
     */
    private fun firstLaunchAtNotificationsScreen(): RootActivity {
        pregnantFor(70)
        prefs.setIsFirstLaunch(true)
        return launch().also { it.router.navigateTo(Screens.TurnOnNotificationsScreen()); idle() }
    }

    /**
     * The content intent is a PendingIntent; the Intent saved inside it shows which activity a tap
     * would start.
     */
    private fun Notification.tapTarget(): Intent = shadowOf(contentIntent).savedIntent

    @Test
    fun turningNotificationsOnSchedulesTheWeeklyAlarmsAndOpensTheTabBar() {
        val activity = firstLaunchAtNotificationsScreen()

        activity.screen.click(R.id.turnOnNotifications)
        activity.answerPermission(PERMISSION_GRANTED)

        // The receiver names are compared as a set, so alarm order and duplicates are not checked,
        // only that both receivers are targeted.
        assertEquals(
            setOf(NotificationReceiver::class.java.name, NotificationWeightReceiver::class.java.name),
            alarms.map { shadowOf(it.operation).savedIntent.component!!.className }.toSet()
        )
        assertTrue(prefs.notificationsAllowed())
        assertFalse(prefs.isFirstLaunch())
        assertTrue(activity.screen is AdviceFragment)
    }

    @Test
    fun deniedPermissionStaysAndContinuingWithoutSchedulesNothing() {
        val activity = firstLaunchAtNotificationsScreen()

        activity.screen.click(R.id.turnOnNotifications)
        activity.answerPermission(PERMISSION_DENIED)
        // A denial leaves the user on the permission screen instead of moving on.
        assertTrue(activity.screen is TurnOnNotificationsFragment)

        activity.screen.click(R.id.buttonResumeWithout)

        assertTrue(alarms.isEmpty())
        assertFalse(prefs.notificationsAllowed())
        assertFalse(prefs.isFirstLaunch())
        assertTrue(activity.screen is AdviceFragment)
    }

    @Test
    fun weekNotificationNamesTheWeekAndItsTapOpensTheRunningApp() {
        // 72 days is 10 weeks and 2 days, and the title says week 11, so the week shown is the
        // current week counted from one.
        pregnantFor(72)
        launch()
        shadowOf(app).grantPermissions(POST_NOTIFICATIONS)

        // onReceive is called directly instead of waiting for an alarm; with RootActivity left
        // running by launch, the tap target is RootActivity.
        NotificationReceiver().onReceive(app, Intent(app, NotificationReceiver::class.java))

        val notification = notifications.single()
        assertEquals("Week 11 of your pregnancy", shadowOf(notification).contentTitle)
        assertEquals(RootActivity::class.java.name, notification.tapTarget().component!!.className)
    }

    @Test
    fun weekNotificationNeedsThePermissionCapsTheWeekAndOpensTheSplashWhenTheAppIsClosed() {
        // 7 × 45 = 315 days would be week 46 by the same count, but the title asserts week 42, so
        // the shown week is capped there.
        pregnantFor(7 * 45)
        // setup followed by stop leaves RootActivity stopped, and in that state the tap target is
        // SplashActivity instead of RootActivity.
        Robolectric.buildActivity(RootActivity::class.java).setup().stop()

        // Without POST_NOTIFICATIONS granted, nothing is posted.
        NotificationReceiver().onReceive(app, Intent())
        assertTrue(notifications.isEmpty())

        shadowOf(app).grantPermissions(POST_NOTIFICATIONS)
        NotificationReceiver().onReceive(app, Intent())

        val notification = notifications.single()
        assertEquals("Week 42 of your pregnancy", shadowOf(notification).contentTitle)
        assertEquals(SplashActivity::class.java.name, notification.tapTarget().component!!.className)
    }

    @Test
    fun weightReminderOpensTheAppOnTheCountersTab() {
        pregnantFor(70)

        NotificationWeightReceiver().onReceive(app, Intent(app, NotificationWeightReceiver::class.java))

        assertEquals("Weight tracker", shadowOf(notifications.single()).contentTitle)
        // Receiving the weight reminder is enough for the next launch to open on the counters tab
        // instead of tips, with no tap on the notification.
        assertTrue(launch().screen is CountersFragment)
    }

    @Test
    fun weightReminderTapTakesTheRunningAppToTheCountersTab() {
        pregnantFor(70)
        val controller = Robolectric.buildActivity(RootActivity::class.java).setup()
        idle()
        assertTrue(controller.get().screen is AdviceFragment)

        NotificationWeightReceiver().onReceive(app, Intent())
        // newIntent hands the notification's intent to the activity that is already running, as a
        // tap in the foreground would; idle lets the tab switch complete.
        controller.newIntent(notifications.single().tapTarget())
        idle()

        assertTrue(controller.get().screen is CountersFragment)
    }

    @Test
    fun notificationScreenResumeOpensTheAppInANewTask() {
        val activity = Robolectric.buildActivity(NotificationActivity::class.java).setup().get()

        activity.findViewById<Button>(R.id.buttonResume).performClick()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(RootActivity::class.java.name, started.component!!.className)
        // The flag is tested with a bitwise and, because other flags may be set alongside
        // NEW_TASK.
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }
}
