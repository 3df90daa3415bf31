package app.wallet

import ads.flyweight.AdEventListener
import Efff7f546fE.ApiError

/** Listener of the interstitial shown over the withdraw page once the user confirms: nothing follows it. */
class TopAdListener : AdEventListener {
    override fun onAdShown() {}

    override fun onAdError(adError: ApiError) {}

    override fun onAdDismissed() {}

    override fun onReward(
        uuid: String, slotId: Int, platformId: Int, adId: String,
        price: Long, adActivityTime: Long, requestId: String
    ) {}
}
