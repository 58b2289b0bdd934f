/*
 * Exercises the settings tab: the unit switch, the support, privacy and store links, the screens
 * it opens, and the notifications switch with its permission prompt and weekly alarms.
 * openSettings launches the app and taps the settings tab. toggleNotifications clicks the switch
 * and, if a permission result is given, answers the system prompt. Alarm checks find each
 * receiver's alarm by the component of its PendingIntent and turn trigger times into Calendar
 * fields.
 */
package com.quadarix.pregnancy

import android.app.AlarmManager
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.widget.CheckBox
import org.robolectric.RuntimeEnvironment
import com.quadarix.pregnancy.app.App
import com.quadarix.pregnancy.mvp.contraction.ContractionTimerFragment
import com.quadarix.pregnancy.mvp.determineTime.DetermineTimeFragment
import com.quadarix.pregnancy.mvp.main.RootActivity
import com.quadarix.pregnancy.mvp.main.TabScreens
import com.quadarix.pregnancy.mvp.notifications.receiver.NotificationReceiver
import com.quadarix.pregnancy.mvp.notifications.receiver.NotificationWeightReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    private val app: App get() = RuntimeEnvironment.getApplication() as App
    private val alarms get() = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
    /**
     * Returns null when no alarm targets the receiver; singleOrNull also returns null if two
     * alarms do, so a duplicated alarm reads as missing.
     */
    private fun alarmOf(receiver: Class<*>): ScheduledAlarm? =
        alarms.singleOrNull { shadowOf(it.operation).savedIntent.component!!.className == receiver.name }

    private fun calendarAt(ms: Long) = Calendar.getInstance().apply { timeInMillis = ms }

    private fun openSettings(): RootActivity = launch().also { it.tap(TabScreens.SettingsScreen) }

    /**
     * Without a permission argument, only the switch is clicked. The tests use this to turn
     * notifications off, after permission was granted earlier.
     */
    private fun RootActivity.toggleNotifications(permission: Int? = null) {
        screen.click(R.id.notificationsButton)
        if (permission == null) return
        answerPermission(permission)
    }

    private fun RootActivity.nextStarted(): Intent = shadowOf(this).nextStartedActivity

    @Test
    fun settingsStoreUnitsAndOpenTheirLinksAndScreens() {
        pregnantFor(70)
        val activity = openSettings()

        // Metric is the default, so one click switches to imperial units.
        activity.screen.click(R.id.metricSystemButton)
        assertFalse(prefs.isMetricSystem())

        activity.screen.click(R.id.supportLayout)
        // Each link click starts an activity, and nextStarted pops each intent in turn; support
        // uses ACTION_SENDTO with a mailto address.
        activity.nextStarted().let {
            assertEquals(Intent.ACTION_SENDTO, it.action)
            assertEquals("mailto:support@example.com", it.dataString)
        }
        activity.screen.click(R.id.privacyButton)
        assertEquals("https://example.com/privacy", activity.nextStarted().dataString)
        activity.screen.click(R.id.application2)
        assertEquals("market://details?id=com.quadarix.coloringbook", activity.nextStarted().dataString)

        // application1 opens a screen inside the app rather than an outside link; back and idle
        // return to settings before the next click.
        activity.screen.click(R.id.application1)
        assertTrue(activity.screen is ContractionTimerFragment)
        activity.onBackPressed()
        idle()

        activity.screen.click(R.id.determineTimeButton)
        assertTrue(activity.screen is DetermineTimeFragment)
    }

    @Test
    fun notificationsSwitchSchedulesAndCancelsTheWeeklyAlarms() {
        pregnantFor(72)
        val activity = openSettings()

        activity.toggleNotifications(PERMISSION_GRANTED)

        assertTrue(prefs.notificationsAllowed())
        // Both alarms repeat weekly: AlarmManager.INTERVAL_DAY × 7 is 604,800,000 ms.
        assertTrue(alarms.all { it.interval == AlarmManager.INTERVAL_DAY * 7 })
        // The week alarm falls on the weekday the pregnancy began and within the current calendar
        // week. For example, a pregnancy begun on a Tuesday gets its alarm on this week's Tuesday.
        val week = calendarAt(alarmOf(NotificationReceiver::class.java)!!.triggerAtTime)
        val begin = calendarAt(prefs.readPregnancyTime().beginPregnancy)
        assertEquals(begin.get(Calendar.DAY_OF_WEEK), week.get(Calendar.DAY_OF_WEEK))
        assertEquals(Calendar.getInstance().get(Calendar.WEEK_OF_YEAR), week.get(Calendar.WEEK_OF_YEAR))
        // The weight alarm is set apart from the pregnancy start: Monday at hour 12 in the default
        // time zone.
        val weight = calendarAt(alarmOf(NotificationWeightReceiver::class.java)!!.triggerAtTime)
        assertEquals(Calendar.MONDAY, weight.get(Calendar.DAY_OF_WEEK))
        assertEquals(12, weight.get(Calendar.HOUR_OF_DAY))

        // A second click, with permission already granted, turns notifications off and cancels
        // both alarms.
        activity.toggleNotifications()

        assertFalse(prefs.notificationsAllowed())
        assertTrue(alarms.isEmpty())
    }

    @Test
    fun deniedPermissionUnticksAndTheWeightAlarmStaysWhenItsRemindersWereOff() {
        pregnantFor(70)
        val activity = openSettings()

        activity.toggleNotifications(PERMISSION_DENIED)
        // A denied prompt must also untick the checkbox, not only leave the preference false.
        assertFalse(activity.screen.find<CheckBox>(R.id.notificationsCheckBox).isChecked)
        assertFalse(prefs.notificationsAllowed())
        assertTrue(alarms.isEmpty())

        // Notifications are turned on with permission, then weight reminders are switched off
        // directly in prefs before notifications are turned off. Only the week alarm is cancelled;
        // the weight alarm stays scheduled because its reminders were already off.
        activity.toggleNotifications(PERMISSION_GRANTED)
        prefs.setWeightNotificationsAllowed(false)
        activity.toggleNotifications()

        assertEquals(null, alarmOf(NotificationReceiver::class.java))
        assertTrue(alarmOf(NotificationWeightReceiver::class.java) != null)
    }
}
