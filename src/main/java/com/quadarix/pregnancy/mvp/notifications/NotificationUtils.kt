/*
 * Schedules and cancels two weekly repeating AlarmManager broadcasts, one to NotificationReceiver
 * and one to NotificationWeightReceiver, which request codes 1 and 2 keep apart.
 * allowNotifications starts the first on the weekday and clock time of the stored pregnancy start,
 * marks weight notifications as allowed, then starts the second for Mondays. disallowNotifications
 * cancels both. A preference flag gates disableWeightNotifications, so the weight alarm is
 * cancelled only while that flag is true. Each method builds an equal PendingIntent again, and
 * that is how cancel finds the one scheduled earlier.
 */
package com.quadarix.pregnancy.mvp.notifications

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.quadarix.pregnancy.di.DaggerUtils
import com.quadarix.pregnancy.mvp.notifications.receiver.NotificationReceiver
import com.quadarix.pregnancy.mvp.notifications.receiver.NotificationWeightReceiver
import java.util.Calendar

class NotificationUtils {
    companion object {
        /**
         * Changing either code leaves alarms already set under the old code out of reach of these
         * cancel calls.
         */
        const val REQUEST_CODE = 1
        const val REQUEST_CODE_WEIGHT = 2

        fun allowNotifications(context: Context) {
            val prefs = DaggerUtils.appComponent.providePreferenceRepository()

            val pendingIntent = PendingIntent.getBroadcast(
                context,
                REQUEST_CODE,
                Intent(context, NotificationReceiver::class.java),
                PendingIntent.FLAG_IMMUTABLE
            )
            val calendar: Calendar = Calendar.getInstance()
            calendar.timeInMillis = prefs.readPregnancyTime().beginPregnancy
            // Keeps the weekday and time of day of the pregnancy start but moves it to the current
            // week number, so each weekly alarm falls on the weekday the pregnancy began.
            calendar.set(
                Calendar.WEEK_OF_YEAR,
                Calendar.getInstance().get(Calendar.WEEK_OF_YEAR)
            )
            val alarm = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // The interval is seven days. If the first trigger time has already passed this week,
            // AlarmManager fires it right away.
            alarm.setRepeating(
                AlarmManager.RTC_WAKEUP, calendar.timeInMillis,
                AlarmManager.INTERVAL_DAY * 7, pendingIntent
            )
            // Must come before enableWeightNotifications, which never sets the flag itself;
            // without it, disableWeightNotifications would later skip the cancel.
            prefs.setWeightNotificationsAllowed(true)
            enableWeightNotifications(context)
        }

        fun disallowNotifications(context: Context) {
            val alarm = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

            // The same request code and the same receiver Intent give a matching PendingIntent, so
            // cancel removes the alarm set in allowNotifications.
            val pendingIntent = PendingIntent.getBroadcast(
                context,
                REQUEST_CODE,
                Intent(context, NotificationReceiver::class.java),
                PendingIntent.FLAG_IMMUTABLE
            )
            alarm.cancel(pendingIntent)

            disableWeightNotifications(context)
        }

        fun enableWeightNotifications(context: Context) {
            val alarm = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val pendingIntent = PendingIntent.getBroadcast(
                context,
                REQUEST_CODE_WEIGHT,
                Intent(context, NotificationWeightReceiver::class.java),
                PendingIntent.FLAG_IMMUTABLE
            )

            val calendar: Calendar = Calendar.getInstance()
            // Only the weekday and hour change; minutes and seconds stay as now. Example: on
            // Wednesday at 15:20 this gives Monday 12:20 of the current week, which has passed, so
            // the next step moves it to the following Monday 12:20.
            calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
            calendar.set(Calendar.HOUR_OF_DAY, 12)

            if(calendar.timeInMillis < System.currentTimeMillis()) {
                calendar.timeInMillis += AlarmManager.INTERVAL_DAY * 7
            }

            alarm.setRepeating(
                AlarmManager.RTC_WAKEUP, calendar.timeInMillis,
                AlarmManager.INTERVAL_DAY * 7, pendingIntent
            )
        }

        fun disableWeightNotifications(context: Context) {
            val alarm = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val prefs = DaggerUtils.appComponent.providePreferenceRepository()
            // Calling this while the flag is false does nothing. When it is true, the cancel and
            // the flag reset happen together.
            if(prefs.weightNotificationsAllowed()) {
                alarm.cancel(
                    PendingIntent.getBroadcast(
                        context,
                        REQUEST_CODE_WEIGHT,
                        Intent(context, NotificationWeightReceiver::class.java),
                        PendingIntent.FLAG_IMMUTABLE
                    )
                )
                prefs.setWeightNotificationsAllowed(false)
            }
        }
    }
}
