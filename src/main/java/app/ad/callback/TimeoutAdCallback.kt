/*
 * Base AdCallback that races an ad result against a main-thread timer of timeMills (7000 ms by
 * default), which starts when the object is constructed. A load cancels the timer and calls
 * onAdReady, and a timeout report cancels it and calls onFallback. If the timer fires first, it
 * calls onFallback and sets timedOut, so later results are ignored.
 */
package app.ad.callback

import ads.flyweight.AdLoader
import android.os.Handler
import android.os.Looper
import android.os.Message
import logging.Logger
import app.util3.Strings

abstract class TimeoutAdCallback @JvmOverloads constructor(
    timeMills: Long = 7000
) : AdCallback {

    private var timedOut = false
    private var adLoaded = false

    // Falls back once the delay passes without a result having cancelled it.
    private val timeoutHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            // Skips the fallback when a load has already been recorded, and marks the callback as
            // timed out in either case.
            if (!adLoaded) {
                Logger.loggerInstance.log(Strings.decode("", ""))
                onFallback()
            }
            timedOut = true
        }
    }

    init {
        // Message code 1 is scheduled here and removed in cancelTimeout.
        timeoutHandler.sendEmptyMessageDelayed(1, timeMills)
    }

    abstract fun onFallback()

    abstract fun onAdReady(adFlyweight: AdLoader)

    fun cancelTimeout() {
        adLoaded = true
        timeoutHandler.removeMessages(1)
    }

    override fun onAdLoaded(adFlyweight: AdLoader) {
        Logger.loggerInstance.log(Strings.decode("", "") + adFlyweight)
        cancelTimeout()
        if (!timedOut) {
            onAdReady(adFlyweight)
        }
    }

    override fun onTimeout() {
        Logger.loggerInstance.log(Strings.decode("", ""))
        cancelTimeout()
        if (!timedOut) {
            onFallback()
        }
    }
}
