/*
 * Posts the pregnancy-week reminder notification each time the broadcast arrives. onReceive hands
 * off to showNotification, which reads the pregnancy start from the shared preferences repository,
 * makes sure the channel exists on Android 8+ and picks the activity a tap should open. It posts
 * the notification only when the notification permission check reports granted.
 */
package com.quadarix.pregnancy.mvp.notifications.receiver

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.quadarix.pregnancy.R
import com.quadarix.pregnancy.data.repository.preferences.IPreferencesRepository
import com.quadarix.pregnancy.di.DaggerUtils
import com.quadarix.pregnancy.mvp.main.RootActivity
import com.quadarix.pregnancy.mvp.splash.SplashActivity
import com.quadarix.pregnancy.utils.DateTimeUtils

class NotificationReceiver : BroadcastReceiver() {

    /**
     * Resolved from the app's Dagger component once per receiver instance; showNotification reads
     * the pregnancy time and getIsAppWorks from it.
     */
    val prefs: IPreferencesRepository = DaggerUtils.appComponent.providePreferenceRepository()

    override fun onReceive(context: Context, intent: Intent) {
        showNotification(context)
    }

    private fun showNotification(context: Context) {
        val pregnancyTime = prefs.readPregnancyTime()
        // The week is capped at 41, and the title receives weekNum + 1. A computed week of 45
        // becomes 41, so the title gets 42; a week of 10 gives 11.
        val weekNum = DateTimeUtils.getWeekOfPregnancy(pregnancyTime.beginPregnancy).coerceAtMost(41)

        // A fixed id means each new post replaces the previous week notification instead of
        // stacking. It stays distinct from the weight notification's id 2.
        val notificationId = 1
        val channelId = "channel_02"
        val channelName = "Week channel"
        val channelDescription = "channel2"

        val notificationManager = NotificationManagerCompat.from(context)

        // Channels exist only from API 26. Creating a channel whose id already exists does not add
        // a second one, so repeating this on every broadcast still leaves one channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val mChannel = NotificationChannel(channelId, channelName, importance)
            mChannel.description = channelDescription
            notificationManager.createNotificationChannel(mChannel)
        }

        // When getIsAppWorks reports true, a tap goes to RootActivity. CLEAR_TOP with SINGLE_TOP
        // reuses an existing instance at the top of its task rather than stacking a new one.
        // Otherwise the tap starts from SplashActivity.
        val intent = if (prefs.getIsAppWorks()) {
            Intent(context, RootActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
        } else {
            Intent(context, SplashActivity::class.java)
        }

        // Request code 1 keeps this PendingIntent separate from the weight receiver's, which uses
        // code 2 for intents to the same activities.
        val pendingIntent =
            PendingIntent.getActivity(context, 1, intent, PendingIntent.FLAG_IMMUTABLE)

        // Below API 26 the builder is created without a channel id, because channels do not exist
        // there.
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationCompat.Builder(context, channelId)
        } else {
            NotificationCompat.Builder(context)
        }
        builder.setSmallIcon(R.drawable.embryo_1)
            .setContentTitle(context.getString(R.string.local_notification_title, weekNum + 1))
            .setContentText(context.getString(R.string.local_notification_body))

        builder.setContentIntent(pendingIntent)
        builder.setDefaults(Notification.DEFAULT_SOUND)
        // Auto-cancel removes the notification once the user taps it.
        builder.setAutoCancel(true)

        // The notification is fully built first but posted only if the POST_NOTIFICATIONS check
        // reports granted. Otherwise the method returns silently and nothing is shown.
        if (ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        notificationManager.notify(notificationId, builder.build())
    }
}
