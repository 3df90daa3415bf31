package androidx.core.timer

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

/**
 * A countdown over [millisInFuture] that ticks every [countDownInterval] on the main thread and
 * can be paused and started again where it stopped (the music player's progress clock).
 */
class CountDownTimerImpl(private val millisInFuture: Long, private val countDownInterval: Long) {

    private val handler = Handler(Looper.getMainLooper())
    private var listener: OnTimerListener? = null
    private var remaining = millisInFuture
    private var stopAt = 0L
    private var running = false

    private val tick = object : Runnable {
        override fun run() {
            remaining = stopAt - SystemClock.elapsedRealtime()
            if (remaining <= 0) {
                remaining = 0
                running = false
                listener?.onFinish()
                return
            }
            listener?.onTick(remaining)
            handler.postDelayed(this, minOf(countDownInterval, remaining))
        }
    }

    fun setOnTimerListener(listener: OnTimerListener) {
        this.listener = listener
    }

    fun start() {
        if (running) return
        if (remaining <= 0) remaining = millisInFuture
        running = true
        stopAt = SystemClock.elapsedRealtime() + remaining
        handler.post(tick)
    }

    fun pause() {
        if (!running) return
        running = false
        handler.removeCallbacks(tick)
        remaining = stopAt - SystemClock.elapsedRealtime()
    }

    fun release() {
        handler.removeCallbacks(tick)
        if (running || remaining in 1 until millisInFuture) listener?.onCancel()
        running = false
        listener = null
    }
}
