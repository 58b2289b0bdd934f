/*
 * Static helpers that fire ACTION_SENDTO or ACTION_VIEW intents for mail, web links and store
 * pages, all through start.
 */
package com.quadarix.pregnancy.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

class Utils {

    companion object {
        private const val MARKET_URL = "market://details?id="
        private const val PLAY_STORE_URL = "https://play.google.com/store/apps/details?id="

        fun sendEmail(context: Context, address: String) {
            val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$address"))
            start(context, intent)
        }

        fun openUrl(context: Context, url: String) {
            start(context, Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }

        fun openInPlayMarket(context: Context, packageName: String) {
            try {
                // The store app's URI scheme is tried first. When no activity handles it,
                // startActivity throws ActivityNotFoundException and the web store page is opened
                // instead.
                start(context, Intent(Intent.ACTION_VIEW, Uri.parse(MARKET_URL + packageName)))
            } catch (e: ActivityNotFoundException) {
                start(context, Intent(Intent.ACTION_VIEW, Uri.parse(PLAY_STORE_URL + packageName)))
            }
        }

        private fun start(context: Context, intent: Intent) {
            // A context that is not an Activity has no task to start into, so
            // FLAG_ACTIVITY_NEW_TASK is needed there.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
