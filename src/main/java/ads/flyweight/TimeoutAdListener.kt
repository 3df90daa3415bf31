/*
 * Reports an ad's outcome through onCompleted or onFailed, racing ad events against a timer
 * started at construction. If neither dismissal nor error arrives within timeMills (5000 ms by
 * default), a main-thread coroutine reports a 408 failure; those events cancel the timer and
 * report only while it has not fired.
 */
package ads.flyweight

import Efff7f546fE.ApiError
import logging.Logger
import app.util3.StringDecoder
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class TimeoutAdListener @JvmOverloads constructor(timeMills: Long = 5000L) : AdEventListener {
    private val tag = StringDecoder.decode("", "")
    private var finished = false
    /**
     * Set once the delay ends, so dismissal or error callbacks that arrive afterwards add no
     * outcome to the timeout failure.
     */
    private var timedOut = false

    // Reports a timeout failure unless the ad finished within timeMills
    private val timeoutJob = GlobalScope.launch(Dispatchers.Main, start = CoroutineStart.LAZY) {
        delay(timeMills)
        if (!finished) {
            Logger.withTag(tag).log(StringDecoder.decode("", ""))
            onFailed(ApiError(408, StringDecoder.decode("", "")))
        }
        timedOut = true
    }

    init {
        timeoutJob.start()
    }

    /**
     * Setting finished also stops the timer from reporting if it resumes after this call without
     * being cancelled.
     */
    fun cancelTimeout() {
        finished = true
        if (timeoutJob.isActive) {
            timeoutJob.cancel()
        }
    }

    abstract fun onCompleted()

    abstract fun onFailed(adError: ApiError)

    // override methods

    override fun onAdShown() {}

    override fun onAdError(adError: ApiError) {
        Logger.withTag(tag).log(StringDecoder.decode("", "") + adError)
        cancelTimeout()
        if (!timedOut) {
            onFailed(adError)
        }
    }

    override fun onAdDismissed() {
        Logger.withTag(tag).log(StringDecoder.decode("", ""))
        cancelTimeout()
        if (!timedOut) {
            onCompleted()
        }
    }
}
