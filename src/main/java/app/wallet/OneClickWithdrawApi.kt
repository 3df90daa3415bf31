package app.wallet

import Efff7f546fE.ApiError
import android.app.Activity
import android.view.ViewGroup
import ads.flyweight.AdEventListener
import ads.flyweight.AdLoader as AdFlyweight
import ads.flyweight.ArgumentChecker

/** The show callback of the wallet dialog's one-click withdraw ad: it records the reward. */
object OneClickWithdrawApi : AdEventListener {
    override fun onAdShown() {}

    override fun onAdDismissed() {}

    override fun onAdError(adError: ApiError) {}

    override fun onReward(
        uuid: String,
        slotId: Int,
        platformId: Int,
        adId: String,
        price: Long,
        adActivityTime: Long,
        requestId: String
    ) {
        ArgumentChecker.checkArguments("", "", uuid, "", "", adId, "", "", requestId)
    }
}

/**
 * Shows the ad in [viewGroup], sized to [width] of the screen's width and [height] of its height.
 */
fun AdFlyweight.showAd(
    activity: Activity,
    viewGroup: ViewGroup,
    width: Float,
    height: Float,
    listener: AdEventListener?
) {
    val metrics = activity.resources.displayMetrics
    viewGroup.layoutParams = viewGroup.layoutParams?.apply {
        this.width = (metrics.widthPixels * width).toInt()
        this.height = (metrics.heightPixels * height).toInt()
    }
    show2(activity, viewGroup, listener)
}
