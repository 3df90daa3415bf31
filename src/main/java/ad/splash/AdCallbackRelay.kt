/*
 * Keeps one process-wide ad event listener and forwards shown, dismissed, error and reward events
 * to it. When no listener is set, each event is dropped silently.
 */
package ad.splash

import Efff7f546fE.ApiError
import ads.flyweight.AdEventListener

/**
 * Holds the current ad event listener and forwards events to it.
 */
object AdCallbackRelay {
  private var callback: AdEventListener? = null

  @Synchronized
  fun setCallback(callback: AdEventListener?) {
    this.callback = callback
  }

  @Synchronized
  fun clearCallback() {
    callback = null
  }

  @Synchronized
  fun getCallback(): AdEventListener? {
    return callback
  }

  /**
   * The listener is read through the synchronized getter but called outside the lock, so a
   * concurrent clearCallback cannot stop an already-fetched listener from receiving this event.
   */
  fun notifyShown() {
    getCallback()?.onAdShown()
  }

  fun notifyClosed() {
    getCallback()?.onAdDismissed()
  }

  fun notifyError(adError: ApiError) {
    getCallback()?.onAdError(adError)
  }

  fun notifyRewarded(
    uuid: String,
    slotId: Int,
    platformId: Int,
    adId: String,
    price: Long,
    adActivityTime: Long,
    requestId: String
  ) {
    getCallback()
      ?.onReward(uuid, slotId, platformId, adId, price, adActivityTime, requestId)

  }
}
