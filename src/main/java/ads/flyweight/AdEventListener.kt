package ads.flyweight

import Efff7f546fE.ApiError

interface AdEventListener { // THROWAWAY defaults (games helper, local only)
    fun onAdShown() {}
    fun onAdError(adError: ApiError) {}
    fun onAdDismissed() {}
    fun onReward(
        uuid: String, slotId: Int, platformId: Int, adId: String,
        price: Long, adActivityTime: Long, requestId: String
    ) {}
    fun onAdClosed() {}
    fun onError(adError: ApiError) {}
    fun onAdClick() {}
    fun onAdShow() {}
    fun onAdClicked(uuid: String, slotId: Int, platformId: Int, adId: String, price: Long, adActivityTime: Long, requestId: String) {}
    fun onAdClosed(uuid: String, slotId: Int, platformId: Int, adId: String, price: Long, adActivityTime: Long, requestId: String) {}
    fun onAdComplete(uuid: String, slotId: Int, platformId: Int, adId: String, price: Long, adActivityTime: Long, requestId: String) {}
}
