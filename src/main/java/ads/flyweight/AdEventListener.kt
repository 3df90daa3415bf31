package ads.flyweight

import Efff7f546fE.ApiError

interface AdEventListener {
    fun onAdShown()
    fun onAdError(adError: ApiError)
    fun onAdDismissed()
    fun onAdClicked() {}
    fun onReward(
        uuid: String, slotId: Int, platformId: Int, adId: String,
        price: Long, adActivityTime: Long, requestId: String
    )
}
