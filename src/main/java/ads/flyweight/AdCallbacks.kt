/*
 * Bridges ad events to optional lambda callbacks that callers assign after construction.
 * attachListener hands a new forwarder to eventListener, and the forwarder reads each callback
 * field when an event arrives, so fields set or cleared later still take effect.
 */
package ads.flyweight

import Efff7f546fE.ApiError

class AdCallbacks {

    var errorListener: ((ApiError) -> Unit)? = null
    var dismissCallback: (() -> Unit)? = null
    var shownCallback: (() -> Unit)? = null
    var rewardCallback: ((String, Int, Int, String, Long, Long, String) -> Unit)? = null

    var eventListener: ((AdEventListener) -> Unit)? = null

    /**
     * Does nothing while eventListener is null; each call creates a new forwarder.
     */
    fun attachListener() {
        eventListener?.invoke(createForwarder())
    }

    fun createForwarder(): AdEventAdapter = ListenerForwarder()

    inner class ListenerForwarder : AdEventAdapter() {
        override fun onAdShown() {
            shownCallback?.invoke()
        }

        override fun onAdError(adError: ApiError) {
            errorListener?.invoke(adError)
        }

        override fun onAdDismissed() {
            dismissCallback?.invoke()
        }

        override fun onReward(
            uuid: String,
            slotId: Int,
            platformId: Int,
            adId: String,
            price: Long,
            adActivityTime: Long,
            requestId: String
        ) {
            // Runs the adapter's argument check before the reward data reaches rewardCallback.
            super.onReward(uuid, slotId, platformId, adId, price, adActivityTime, requestId)
            rewardCallback?.invoke(uuid, slotId, platformId, adId, price, adActivityTime, requestId)
        }
    }
}
