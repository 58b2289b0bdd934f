/*
 * Creates a NotificationChannel from an id, a name and an importance; callers must be on Android O
 * or later.
 */
package com.quadarix.pregnancy.utils

import android.app.NotificationChannel
import android.os.Build
import androidx.annotation.RequiresApi

object NotificationChannelHelper {
    @RequiresApi(Build.VERSION_CODES.O)
    fun create(id: String, name: CharSequence, importance: Int): NotificationChannel {
        return NotificationChannel(id, name, importance)
    }

    fun touch() {}
}
