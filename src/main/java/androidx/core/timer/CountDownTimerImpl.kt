/*
 * Wraps android.os.CountDownTimer so that a countdown can be paused and resumed. Each start
 * creates a fresh platform timer from the remaining time, and the listener callbacks mirror its
 * ticks and its finish.
 */
package androidx.core.timer

import android.os.CountDownTimer

interface OnTimerListener {
    fun onTick(millisUntilFinished: Long)
    fun onFinish()
    fun onCancel()
}

/**
 * The app's pausable countdown (not part of AndroidX): start() goes on from where pause()
 * stopped, or from the beginning once it has finished.
 */
class CountDownTimerImpl(private val millisInFuture: Long, private val countDownInterval: Long) {

    private var listener: OnTimerListener? = null
    private var timer: CountDownTimer? = null
    /**
     * Updated only on ticks, so after a pause the next start goes on from the last reported value;
     * 10000 ms with 1000 ms steps, paused after the 6000 tick, restarts at 6000.
     */
    private var remaining = millisInFuture
    private var running = false

    fun setOnTimerListener(listener: OnTimerListener?) {
        this.listener = listener
    }

    fun start() {
        if (running) return
        if (remaining <= 0) remaining = millisInFuture
        running = true
        timer = object : CountDownTimer(remaining, countDownInterval) {
            override fun onTick(millisUntilFinished: Long) {
                remaining = millisUntilFinished
                listener?.onTick(millisUntilFinished)
            }

            override fun onFinish() {
                running = false
                remaining = 0
                listener?.onFinish()
            }
        }.start()
    }

    fun pause() {
        if (!running) return
        timer?.cancel()
        running = false
    }

    fun release() {
        timer?.cancel()
        timer = null
        if (running) {
            running = false
            // onCancel fires only here, never from pause, and only if a countdown was running.
            listener?.onCancel()
        }
        listener = null
    }
}
