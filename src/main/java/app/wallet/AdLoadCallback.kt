/*
 * Shows a loaded ad inside the wallet screen's ad container. When the viewer earns a reward, it
 * records a time one day ahead, turns the watch-ad button off and opens a promo dialog. onAdLoaded
 * builds an AdEventListener whose callbacks act on the WithdrawActivity2 passed in, then hands
 * that listener to showAd. onTimeout only logs and hides the loading state.
 */
package app.wallet

import app.ad.callback.AdCallback
import Efff7f546fE.ApiError
import ads.flyweight.AdEventListener
import ads.flyweight.AdLoader
import ads.flyweight.ArgumentChecker
import com.b.w.mobile.ui.core.R
import app.task.TaskManagerImpl as ConfigHolder
import app.animdialog.AdLogger
import app.response.TimeSync
import app.util.AppContext
import app.util.DateUtils

class AdLoadCallback(
    private val walletActivity: WithdrawActivity2
) : AdCallback {
    override fun onAdLoaded(adFlyweight: AdLoader) {
        // Loading is hidden as soon as the ad arrives, before showAd is called.
        walletActivity.hideLoading()
        val adContainer = walletActivity.binding().adContainer
        val listener = object : AdEventListener {
            override fun onAdShown() {
            }

            override fun onAdDismissed() {

            }

            override fun onAdError(adError: ApiError) {
                AdLogger.logError("", "", AppContext.instance)
            }

            override fun onReward (
                uuid: String,
                slotId: Int,
                platformId: Int,
                adId: String,
                price: Long,
                adActivityTime: Long,
                requestId: String

            ) {
                ArgumentChecker.checkArguments("", "", uuid, "", "", adId, "", "", requestId)
                walletActivity.hideLoading()
                // stored time is one day after the truncated current time
                ConfigHolder.saveZeroTime( DateUtils.truncateToHour(TimeSync.instance.getElapsedMillis()) + 24 * 60 * 60 * 1000)
                // Swapping the drawable, disabling the button and ending pulseAnimator leaves the
                // button inert after the reward.
                walletActivity.binding().watchAdButton.setImageResource(R.drawable.bg_wallet_zero_btn)
                walletActivity.binding().watchAdButton.setEnabled(false)
                walletActivity.pulseAnimator.end()
                val promoDialog = PromoDialog()
                // Dismissing the promo dialog runs an ActivityAdLauncher built from the dialog and
                // this activity.
                promoDialog.dismissListener = ActivityAdLauncher(promoDialog, walletActivity)
                promoDialog.show(walletActivity.supportFragmentManager, "")
            }
        }
        adFlyweight.showAd(walletActivity, adContainer, listener)
    }

    override fun onTimeout() {
        AdLogger.logError("", "", AppContext.instance)
        walletActivity.hideLoading()
    }

}
