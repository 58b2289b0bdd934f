/*
 * A RelativeLayout that measures itself with its width spec for both dimensions, so its height
 * follows its width and it stays square. For example, a cell given an exact width of 120 px is
 * also 120 px tall.
 */
package com.quadarix.pregnancy.views

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

class SquareGridItem : RelativeLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
