// Stand-in for io.github.krtkush:lineartimer, with only the members this app calls.
package io.github.krtkush.lineartimer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/** A ring: a faint full circle with an arc over it, clockwise from the top, for the progress. */
class LinearTimerView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val density = resources.displayMetrics.density
    /**
     * The stroke width and both colours are fixed here, and the layout attributes are never read,
     * unlike the library's view, which takes its radius, stroke width and colours from XML
     * attributes.
     */
    private val strokeWidthPx = 4 * density
    private var radiusPx = 0f
    private val bounds = RectF()

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = strokeWidthPx
        color = Color.LTGRAY
    }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = strokeWidthPx
        strokeCap = Paint.Cap.ROUND
        color = Color.DKGRAY
    }

    /** The share of the circle that is filled, from 0 to 1. */
    var progress: Float = 0f
        set(value) {
            field = value.coerceIn(0f, 1f)
            invalidate()
        }

    fun setCircleRadiusInDp(radius: Int) {
        radiusPx = radius * density
        requestLayout()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val wanted = (2 * (radiusPx + strokeWidthPx)).toInt()
        setMeasuredDimension(
            resolveSize(wanted, widthMeasureSpec),
            resolveSize(wanted, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val fitting = minOf(width, height) / 2f - strokeWidthPx / 2
        val radius = if (radiusPx > 0f) minOf(radiusPx, fitting) else fitting
        if (radius <= 0f) return
        val cx = width / 2f
        val cy = height / 2f
        bounds.set(cx - radius, cy - radius, cx + radius, cy + radius)
        canvas.drawOval(bounds, trackPaint)
        canvas.drawArc(bounds, -90f, 360f * progress, false, progressPaint)
    }
}
