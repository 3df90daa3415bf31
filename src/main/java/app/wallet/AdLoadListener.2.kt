/*
 * Reacts to ad events for a CoinWidgetConfigActivity. A shown ad has its arguments checked and, if
 * the constructor flag is set, opens the coin dialog. A closed ad dismisses the activity's
 * progress dialog. Errors and clicks are ignored.
 */
package app.wallet

import ads.flyweight.AdEventListener
import ads.flyweight.ArgumentChecker
import Efff7f546fE.ApiError

/**
 * Receives ad events for a [CoinWidgetConfigActivity].
 */
class AdLoadListener(
    private val activity: CoinWidgetConfigActivity,
    private val shouldShowDialog: Boolean
) : AdEventListener {

    override fun onAdShown(
        uuid: String,
        slotId: Int,
        platformId: Int,
        adId: String,
        price: Long,
        adActivityTime: Long,
        requestId: String
    ) {
        ArgumentChecker.checkArguments(
            "",
            "",
            uuid,
            "",
            "",
            adId,
            "",
            "",
            requestId,
        )

        // The flag is fixed at construction, so it applies to every ad shown.
        if (shouldShowDialog) {
            activity.showCoinDialogFor()
        }
    }

    override fun onAdError(adError: ApiError) { }

    /**
     * State loss is allowed, so dismissing works even after the activity has saved its state.
     */
    override fun onAdClosed() = activity.progressDialog2.dismissAllowingStateLoss()

    override fun onAdClicked() { }

}
