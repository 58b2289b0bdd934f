/*
 * Adapts TextWatcher to a single callback that receives the full text after each edit; the other
 * two hooks do nothing.
 */
package com.quadarix.pregnancy.utils

import android.text.Editable
import android.text.TextWatcher

class TextListener(val onChanged: (text: String)->Unit): TextWatcher {
    override fun afterTextChanged(s: Editable) {
        onChanged(s.toString())
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
}
