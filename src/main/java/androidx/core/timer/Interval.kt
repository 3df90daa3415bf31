package androidx.core.timer

import android.os.Handler
import android.os.Looper
import java.util.concurrent.TimeUnit

/**
 * The app's interval timer (not part of AndroidX): counts from 0 up to [end], one step every
 * [period] [unit], on the main thread. Subscribers get every count, finish blocks the last one.
 * Once cancelled it doesn't start again.
 */
class Interval(var end: Long, private val period: Long, private val unit: TimeUnit) {

    private val subscribers = mutableListOf<Interval.(Long) -> Unit>()
    private val finishers = mutableListOf<Interval.(Long) -> Unit>()
    private val handler = Handler(Looper.getMainLooper())
    private val tick = Runnable { step() }
    private var running = false
    private var paused = false
    private var cancelled = false

    var count: Long = 0
        private set

    fun subscribe(block: Interval.(Long) -> Unit): Interval {
        subscribers += block
        return this
    }

    fun finish(block: Interval.(Long) -> Unit): Interval {
        finishers += block
        return this
    }

    fun start(): Interval {
        if (cancelled) return this
        handler.removeCallbacks(tick)
        count = 0
        running = true
        paused = false
        handler.post(tick)
        return this
    }

    fun pause() {
        if (!running) return
        handler.removeCallbacks(tick)
        running = false
        paused = true
    }

    fun resume() {
        if (!paused) return
        paused = false
        running = true
        handler.postDelayed(tick, unit.toMillis(period))
    }

    fun cancel() {
        handler.removeCallbacks(tick)
        running = false
        paused = false
        cancelled = true
    }

    private fun step() {
        subscribers.forEach { it(this, count) }
        if (count >= end) {
            running = false
            finishers.forEach { it(this, count) }
            return
        }
        count++
        handler.postDelayed(tick, unit.toMillis(period))
    }
}
