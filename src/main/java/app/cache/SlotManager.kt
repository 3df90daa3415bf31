/*
 * Keeps one shared ad cache and routes each slot request by its status: no cache or status 2
 * starts a new cache with the listener, status 1 answers at once, and any other status queues the
 * listener. A loop in init clears the cache once it is twelve hours old, so the next request
 * starts a new one.
 */
package app.cache

import ZalriTec.AdSlot2
import logging.Logger
import app.util3.Strings
import android.os.SystemClock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SlotManager {

  private var state : AdCache? = null

  init {
    // Periodically drops the cached slots once they are older than MAX_AGE_MS
    GlobalScope.launch {
      withContext(Dispatchers.IO) {
        delay(CHECK_INTERVAL_MS)
        while (true) {
          // A null cache counts as created at 0, so the check only compares uptime and just writes
          // null again.
          if (SystemClock.elapsedRealtime() - (state?.createdAt ?: 0L) >= MAX_AGE_MS) {
            this@SlotManager.state = null
          }
          delay(CHECK_INTERVAL_MS)
        }
      }
    }
  }

  fun requestSlot(slotStrategyCallback: AdLoadListener) {
    // Status 2: nothing usable is cached, so a new cache is started
    if (state == null || state?.state == 2) {
      Logger.instance
          .tag(
              Strings.decode("", ""))
          .log(Strings.decode("", ""))

      state = AdCache().also {
        it.addCallback(slotStrategyCallback)
      }
    } else if (state?.state == 1) {
      // Status 1: already loaded, answer right away
      Logger.instance
          .tag(
              Strings.decode("", ""))
          .log(Strings.decode("", ""))

      slotStrategyCallback.onLoaded(state!!.adReq)
    } else {
      // Still loading: wait for the running request
      Logger.instance
          .tag(
              Strings.decode("", ""))
          .log(Strings.decode("", ""))

      state!!.addCallback(slotStrategyCallback)
    }
  }

  /**
   * Gives null when there is no cache, no list or no match; with duplicate ids the first wins.
   */
  fun findSlot(slotId: Int): AdSlot2? {
    return state?.adReq?.adList?.firstOrNull { it?.slotId == slotId }
  }

  companion object {
    @JvmStatic
    val inst : SlotManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
      SlotManager()
    }

    const val MAX_AGE_MS : Long = 12 * 60 * 60 * 1000

    /**
     * 1,800,000 ms, so a 43,200,000 ms cache may last up to about 12.5 hours.
     */
    const val CHECK_INTERVAL_MS : Long = 30 * 60 * 1000
  }
}
