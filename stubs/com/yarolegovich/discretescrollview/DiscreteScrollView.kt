// Stand-in for com.yarolegovich:discrete-scrollview, with only the members this app calls.
package com.yarolegovich.discretescrollview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.roundToInt
import kotlin.math.sign

/**
 * Horizontal carousel that always settles with one item in the centre.
 * Side paddings of half a free width (with clipToPadding off) let the first and the last
 * item reach the centre, so "scrolled to the start" means "item centred".
 */
class DiscreteScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    /** Told which item is centred once the list settles. */
    fun interface OnItemChangedListener {
        fun onCurrentItemChanged(viewHolder: ViewHolder?, adapterPosition: Int)
    }

    /**
     * Told while the list moves from [currentPosition] towards [newPosition];
     * [scrollPosition] is the progress in -1..1 (negative when moving to a higher position).
     */
    fun interface ScrollListener {
        fun onScroll(
            scrollPosition: Float,
            currentPosition: Int,
            newPosition: Int,
            currentHolder: ViewHolder?,
            newCurrent: ViewHolder?
        )
    }

    /** Changes an item view by its [position] relative to the centre, in -1..1 (0 = centred). */
    fun interface ItemTransformer {
        fun transformItem(item: View, position: Float)
    }

    private val itemChangedListeners = ArrayList<OnItemChangedListener>()
    private val scrollListeners = ArrayList<ScrollListener>()
    private var transformer: ItemTransformer? = null

    private var offscreenItems = 0
    private var clampItems = 1
    private var slideOnFling = false
    private var flingThreshold = 2100

    /** The centred position, or the last one the centre fully passed while dragging. */
    private var currentPosition = 0
    /** Where a smooth scroll, fling or snap is heading, NO_POSITION otherwise. */
    private var pendingPosition = NO_POSITION
    private var notifyAfterLayout = false

    private val carouselLayoutManager = CarouselLayoutManager()

    init {
        layoutManager = carouselLayoutManager
        clipToPadding = false
        CarouselSnapHelper().attachToRecyclerView(this)
    }

    fun addOnItemChangedListener(listener: OnItemChangedListener) {
        itemChangedListeners.add(listener)
    }

    fun addScrollListener(listener: ScrollListener) {
        scrollListeners.add(listener)
    }

    fun setItemTransformer(transformer: ItemTransformer) {
        this.transformer = transformer
        applyTransformer()
    }

    fun setOverScrollEnabled(enabled: Boolean) {
        overScrollMode = if (enabled) OVER_SCROLL_ALWAYS else OVER_SCROLL_NEVER
    }

    /** true: a fling moves one item per [setSlideOnFlingThreshold] of velocity; false: one item. */
    fun setSlideOnFling(enabled: Boolean) {
        slideOnFling = enabled
    }

    fun setSlideOnFlingThreshold(threshold: Int) {
        flingThreshold = threshold
    }

    /** How many items to keep laid out beyond each visible edge. */
    fun setOffscreenItems(items: Int) {
        offscreenItems = max(0, items)
        requestLayout()
    }

    /** The transformer's position reaches -1/1 this many items away from the centre. */
    fun setClampTransformProgressAfter(itemCount: Int) {
        clampItems = itemCount
        applyTransformer()
    }

    override fun scrollToPosition(position: Int) {
        stopScroll()
        currentPosition = position
        pendingPosition = NO_POSITION
        notifyAfterLayout = true
        carouselLayoutManager.scrollToPositionWithOffset(position, 0)
    }

    override fun smoothScrollToPosition(position: Int) {
        val centred = centredChild()
        if (centred != null && getChildAdapterPosition(centred) == position &&
            distanceFromCentre(centred) == 0f
        ) {
            notifyItemChanged(position)
            return
        }
        val scroller = object : LinearSmoothScroller(context) {
            override fun calculateDtToFit(
                viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int
            ): Int = (boxStart + boxEnd) / 2 - (viewStart + viewEnd) / 2
        }
        scroller.targetPosition = position
        pendingPosition = position
        carouselLayoutManager.startSmoothScroll(scroller)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        val itemWidth = getChildAt(0)?.width ?: return
        val side = max(0, (width - itemWidth) / 2)
        if (side != paddingLeft || side != paddingRight) {
            // First layout (or new size): now the item width is known, centre the current item.
            setPadding(side, paddingTop, side, paddingBottom)
            carouselLayoutManager.scrollToPositionWithOffset(currentPosition, 0)
            super.onLayout(changed, l, t, r, b)
        }
        applyTransformer()
        if (notifyAfterLayout) {
            notifyAfterLayout = false
            centredChild()?.let { notifyItemChanged(getChildAdapterPosition(it)) }
        }
    }

    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)
        applyTransformer()
        if (dx == 0) return
        val at = centrePosition() ?: return
        if (pendingPosition == NO_POSITION) {
            currentPosition += (at - currentPosition).toInt() // whole items the centre passed
        }
        val newPosition = if (pendingPosition != NO_POSITION) pendingPosition
        else currentPosition + sign(at - currentPosition).toInt()
        if (newPosition == currentPosition || newPosition !in 0 until itemCount()) return
        val progress = ((at - currentPosition) / (newPosition - currentPosition)).coerceIn(0f, 1f)
        val scrollPosition = if (newPosition > currentPosition) -progress else progress
        val currentHolder = findViewHolderForAdapterPosition(currentPosition)
        val newHolder = findViewHolderForAdapterPosition(newPosition)
        scrollListeners.forEach {
            it.onScroll(scrollPosition, currentPosition, newPosition, currentHolder, newHolder)
        }
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        when (state) {
            SCROLL_STATE_DRAGGING -> pendingPosition = NO_POSITION
            // A snap after a drag heads for the item nearest to the centre.
            SCROLL_STATE_SETTLING -> if (pendingPosition == NO_POSITION) {
                pendingPosition = centrePosition()?.roundToInt() ?: NO_POSITION
            }
            SCROLL_STATE_IDLE -> {
                pendingPosition = NO_POSITION
                // If the item is not centred yet, the snap helper starts its own settling scroll.
                val centred = centredChild() ?: return
                if (abs(distanceFromCentre(centred)) < 1f) {
                    notifyItemChanged(getChildAdapterPosition(centred))
                }
            }
        }
    }

    private fun notifyItemChanged(position: Int) {
        if (position == NO_POSITION) return
        currentPosition = position
        val holder = findViewHolderForAdapterPosition(position)
        itemChangedListeners.forEach { it.onCurrentItemChanged(holder, position) }
    }

    private fun applyTransformer() {
        val transformer = transformer ?: return
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.width == 0) continue
            val position = distanceFromCentre(child) / (child.width * clampItems)
            transformer.transformItem(child, position.coerceIn(-1f, 1f))
        }
    }

    private fun itemCount(): Int = adapter?.itemCount ?: 0

    private fun centreX(): Float = paddingLeft + (width - paddingLeft - paddingRight) / 2f

    /** Pixels from the list centre to the child's centre; negative when left of the centre. */
    private fun distanceFromCentre(child: View): Float =
        (carouselLayoutManager.getDecoratedLeft(child) +
            carouselLayoutManager.getDecoratedRight(child)) / 2f - centreX()

    private fun centredChild(): View? {
        var best: View? = null
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (getChildAdapterPosition(child) == NO_POSITION) continue
            if (best == null || abs(distanceFromCentre(child)) < abs(distanceFromCentre(best))) {
                best = child
            }
        }
        return best
    }

    /** The adapter position under the centre as a fraction (3.5 = halfway between 3 and 4). */
    private fun centrePosition(): Float? {
        val child = centredChild() ?: return null
        if (child.width == 0) return null
        return getChildAdapterPosition(child) - distanceFromCentre(child) / child.width
    }

    private inner class CarouselLayoutManager :
        LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {

        override fun calculateExtraLayoutSpace(state: State, extraLayoutSpace: IntArray) {
            val extra = offscreenItems * (getChildAt(0)?.width ?: 0)
            extraLayoutSpace[0] = extra
            extraLayoutSpace[1] = extra
        }
    }

    private inner class CarouselSnapHelper : LinearSnapHelper() {

        override fun findTargetSnapPosition(
            layoutManager: LayoutManager, velocityX: Int, velocityY: Int
        ): Int {
            val at = centrePosition() ?: return NO_POSITION
            val steps = if (slideOnFling) max(1, abs(velocityX) / flingThreshold) else 1
            val target = when {
                velocityX > 0 -> floor(at).toInt() + steps
                velocityX < 0 -> ceil(at).toInt() - steps
                else -> at.roundToInt()
            }
            pendingPosition = target.coerceIn(0, max(0, layoutManager.itemCount - 1))
            return pendingPosition
        }
    }
}
