package com.quadarix.pregnancy.views

import android.text.InputFilter
import android.text.Spanned

class InputFilterMinMax(private val min: Int, private val max: Int) : InputFilter {

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val result = StringBuilder(dest)
            .replace(dstart, dend, source.subSequence(start, end).toString())
            .toString()
        // an emptied field is allowed, so the value can be erased and typed again
        if (result.isEmpty()) return null
        val value = result.toIntOrNull() ?: return ""
        // a value below the minimum may be the first digits of one in range
        var low = value.toLong()
        var high = value.toLong()
        while (value > 0 && high < min) {
            low *= 10
            high = high * 10 + 9
        }
        return if (low <= max && high >= min) null else ""
    }
}
