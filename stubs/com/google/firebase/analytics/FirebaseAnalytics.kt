// Stand-in for com.google.firebase:firebase-analytics: it records the screens and events it is
// given and sends nothing anywhere.
package com.google.firebase.analytics

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Looper
import java.util.Collections

class FirebaseAnalytics private constructor() {

    /** Screen names in the order they were set. Safe to use from any thread. */
    val screens: MutableList<String?> = Collections.synchronizedList(mutableListOf())

    /** Event names with a copy of their parameters, in the order they were logged. Safe to use from any thread. */
    val events: MutableList<Pair<String, Bundle?>> = Collections.synchronizedList(mutableListOf())

    /** Like the service, takes the screen only when called on the main thread. */
    fun setCurrentScreen(activity: Activity, screenName: String?, screenClassOverride: String?) {
        if (Looper.myLooper() != Looper.getMainLooper()) return
        screens.add(screenName)
    }

    fun logEvent(name: String, params: Bundle?) {
        events.add(name to params?.let { Bundle(it) })
    }

    companion object {
        private val instance = FirebaseAnalytics()

        /** The one instance of this process. */
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
