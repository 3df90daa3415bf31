/*
 * Loads an AdConfig once on an IO coroutine started at construction and hands the result, a config
 * or null, to listeners. Listeners added while state is STATE_IDLE are queued and notified when
 * the load ends, then the queue is cleared; later ones are answered at once. Within this class,
 * state, adReq and callbacks are touched only under lock, so each listener is either queued before
 * the drain or answered directly.
 */
package app.cache

import adsdk.platform.BaseAdLauncher
import android.os.SystemClock
import app.util3.StringDecoder
import ZalriTec.AdConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logging.Logger

/**
 * 预加载广告的朴素粗暴缓存器
 */
class AdCache {
    companion object {
        const val TIMEOUT_MS = 9_999

        const val STATE_IDLE = 0

        const val STATE_LOADED = 1

        const val STATE_FAILED = 2
    }

    /**
     * Goes from STATE_IDLE to STATE_LOADED or STATE_FAILED once, when the load finishes.
     */
    var state = STATE_IDLE
    var adReq: AdConfig? = null
    private val lock = Any()
    private val callbacks = mutableListOf<AdLoadListener>()

    /**
     * 新增回调事件
     */
    fun addCallback(slotStrategyCallback: AdLoadListener) {
        synchronized(lock) {
            if (state == STATE_IDLE) {
                callbacks.add(slotStrategyCallback)
            } else {
                // Load already finished: answer immediately with adReq, which is null after a
                // failure.
                slotStrategyCallback.onLoaded(adReq)
            }
        }
    }

    val createdAt = SystemClock.elapsedRealtime()

    init {
        GlobalScope.launch(Dispatchers.IO) {
            val logger = Logger
            logger.withTag(
                StringDecoder.decode("", "")
            ).log(StringDecoder.decode("", ""))
            val startTime = SystemClock.elapsedRealtime()
            val config = BaseAdLauncher.instance.loadConfig()
            synchronized(lock) {
                adReq = config
                if (config != null) {
                    logger.withTag(
                        StringDecoder.decode("", "")
                    ).log(StringDecoder.decode("", "") +
                            (SystemClock.elapsedRealtime() - startTime) + StringDecoder.decode("", "") +
                            (adReq)
                    )
                    state = STATE_LOADED
                } else {
                    logger.withTag(StringDecoder.decode("", "")).log(StringDecoder.decode("", "") +
                            (SystemClock.elapsedRealtime() - startTime) +
                            StringDecoder.decode("", "")
                    )
                    state = STATE_FAILED
                }

                callbacks.forEach { cb ->
                    cb.onLoaded(adReq)
                }
                // Drops queued references; later listeners take the direct path because state is
                // no longer idle.
                callbacks.clear()
            }
        }
    }
}
