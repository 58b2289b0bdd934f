/*
 * Posts the weight reminder notification when the broadcast arrives, following the same steps as
 * the week reminder but with its own id, channel and texts. Before anything is shown, it records
 * in the preferences repository that the weight notification has fired. It then creates the
 * channel on Android 8+, chooses RootActivity or SplashActivity based on getIsAppWorks, and posts
 * through the platform NotificationManager.
 */
package com.quadarix.pregnancy.mvp.notifications.receiver

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.quadarix.pregnancy.R
import com.quadarix.pregnancy.data.repository.preferences.IPreferencesRepository
import com.quadarix.pregnancy.di.DaggerUtils
import com.quadarix.pregnancy.mvp.main.RootActivity
import com.quadarix.pregnancy.mvp.splash.SplashActivity

class NotificationWeightReceiver : BroadcastReceiver() {

    val prefs: IPreferencesRepository = DaggerUtils.appComponent.providePreferenceRepository()

    override fun onReceive(context: Context, intent: Intent) {
        showNotification(context)
    }

    private fun showNotification(context: Context) {
        // This is written first, so the flag is set on every broadcast, even if nothing is shown
        // afterwards.
        prefs.setAfterWeightNotification(true)

        // Id 2, together with request code 2 below, keeps this notification and its PendingIntent
        // apart from the week reminder's id and code 1. A repeat post replaces the earlier weight
        // notification.
        val notificationId = 2
        val channelId = "channel_01"
        val channelName = "Weight channel"
        val channelDescription = "channel"

        // This uses the framework NotificationManager directly. Its createNotificationChannel
        // exists only from API 26, which matches the version guard below.
        val notificationManager = context.getSystemService(
            Context.NOTIFICATION_SERVICE
        ) as NotificationManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val mChannel = NotificationChannel(channelId, channelName, importance)
            mChannel.description = channelDescription
            notificationManager.createNotificationChannel(mChannel)
        }

        // Same routing rule as the week reminder: RootActivity with CLEAR_TOP and SINGLE_TOP
        // reuses an open instance; otherwise the app starts at SplashActivity.
        val intent = if (prefs.getIsAppWorks()) {
            Intent(context, RootActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
        } else {
            Intent(context, SplashActivity::class.java)
        }

        val pendingIntent =
            PendingIntent.getActivity(context, 2, intent, PendingIntent.FLAG_IMMUTABLE)

        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationCompat.Builder(context, channelId)
        } else {
            NotificationCompat.Builder(context)
        }
        builder.setSmallIcon(R.drawable.embryo_1)
            .setContentTitle(context.getString(R.string.notification_weight_title))
            .setContentText(context.getString(R.string.notification_weight_body))

        builder.setContentIntent(pendingIntent)
        // DEFAULT_SOUND takes effect on versions without channels. From API 26, sound follows the
        // channel's settings instead.
        builder.setDefaults(Notification.DEFAULT_SOUND)
        builder.setAutoCancel(true)

        notificationManager.notify(notificationId, builder.build())
    }
}
