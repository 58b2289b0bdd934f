// Stand-in for com.daasuu:AnimateHorizontalProgressBar, with only the members this app calls.
package com.daasuu.ahp

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/** A plain horizontal progress bar (the progress is set without animation). */
class AnimateHorizontalProgressBar(context: Context, attrs: AttributeSet?) :
    ProgressBar(context, attrs, android.R.attr.progressBarStyleHorizontal)
