package com.quadarix.pregnancy.utils

import android.app.NotificationChannel
import android.os.Build
import androidx.annotation.RequiresApi

object NotificationChannelHelper {
    @RequiresApi(Build.VERSION_CODES.O)
    fun create(id: String, name: CharSequence, importance: Int): NotificationChannel {
        val nc = NotificationChannel(id, name, importance)
        return nc
    }

    fun touch() {}
}
