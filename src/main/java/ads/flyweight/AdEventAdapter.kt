/*
 * Gives every listener event an empty body so subclasses override only what they need, except
 * onReward, which checks its arguments.
 */
package ads.flyweight

import Efff7f546fE.ApiError

open class AdEventAdapter : AdEventListener {
    override fun onAdShown() {

    }

    override fun onAdError(adError: ApiError) {

    }

    override fun onAdDismissed() {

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
        // Only uuid, adId and requestId are passed in; the numeric reward values are not checked.
        ArgumentChecker.checkArguments(
                "",
                "",
                uuid,
                "",
                "",
                adId,
                "",
                "",
                requestId
        )
    }
}
