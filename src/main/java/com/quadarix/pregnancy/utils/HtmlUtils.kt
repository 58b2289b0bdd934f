/*
 * Renders an HTML string into a TextView, using the compact parsing mode on Android N and later
 * and the older single-argument call before that.
 */
package com.quadarix.pregnancy.utils

import android.os.Build
import android.text.Html
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.widget.TextView

class HtmlUtils {
    companion object {
        fun addHtmlTextToTextView(textView: TextView, text: String) {
            val spanned: Spanned =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT)
                } else {
                    Html.fromHtml(text)
                }
            textView.text = spanned.trim()
            // Makes links in the rendered text respond to taps.
            textView.movementMethod = LinkMovementMethod.getInstance()
        }
    }
}
