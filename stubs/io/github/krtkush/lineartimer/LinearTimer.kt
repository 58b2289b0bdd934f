// Stand-in for io.github.krtkush:lineartimer, with only the members this app calls.
package io.github.krtkush.lineartimer

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

/**
 * Counts time on the main thread for [durationMillis], filling the [view]'s circle as it goes.
 * The listener hears the elapsed time about once a second, and once more when the time is up.
 */
class LinearTimer private constructor(
    private val view: LinearTimerView,
    private val durationMillis: Long,
    private val listener: TimerListener?
) {

    interface TimerListener {
        fun animationComplete()
        fun timerTick(tickUpdateInMillis: Long)
        fun onTimerReset()
    }

    private val handler = Handler(Looper.getMainLooper())
    private var running = false
    private var startUptime = 0L
    private var elapsedBeforeStart = 0L
    private val tick = Runnable { onTick() }

    init {
        view.progress = 0f
    }

    /** Starts counting, or goes on from where [pauseTimer] stopped. */
    fun startTimer() {
        if (running) return
        running = true
        startUptime = SystemClock.uptimeMillis() - elapsedBeforeStart
        if (elapsedBeforeStart == 0L) handler.post(tick) else scheduleNextTick(elapsedBeforeStart)
    }

    /** Stops counting and keeps the elapsed time and the drawn progress. */
    fun pauseTimer() {
        if (!running) return
        handler.removeCallbacks(tick)
        elapsedBeforeStart = elapsed()
        running = false
    }

    private fun elapsed(): Long =
        (SystemClock.uptimeMillis() - startUptime).coerceAtMost(durationMillis)

    private fun onTick() {
        val elapsed = elapsed()
        view.progress = elapsed.toFloat() / durationMillis
        listener?.timerTick(elapsed)
        if (elapsed >= durationMillis) {
            running = false
            elapsedBeforeStart = durationMillis
            listener?.animationComplete()
        } else {
            scheduleNextTick(elapsed)
        }
    }

    /** Next tick on the next whole second since the start, or at the end if that is sooner. */
    private fun scheduleNextTick(elapsed: Long) {
        val untilNextSecond = TICK_MILLIS - elapsed % TICK_MILLIS
        handler.postDelayed(tick, minOf(untilNextSecond, durationMillis - elapsed))
    }

    class Builder {
        private var view: LinearTimerView? = null
        private var durationMillis = 0L
        private var listener: TimerListener? = null

        fun linearTimerView(view: LinearTimerView): Builder = apply { this.view = view }

        fun duration(millis: Long): Builder = apply { durationMillis = millis }

        fun timerListener(listener: TimerListener): Builder = apply { this.listener = listener }

        fun build(): LinearTimer {
            val timerView = checkNotNull(view) { "A LinearTimerView must be given" }
            return LinearTimer(timerView, durationMillis, listener)
        }
    }

    private companion object {
        const val TICK_MILLIS = 1000L
    }
}
