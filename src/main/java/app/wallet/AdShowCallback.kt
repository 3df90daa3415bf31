/*
 * Pays out a coin wallet withdrawal only after the user finishes a rewarded ad. When the ad loads,
 * it is shown inside the wallet activity's ad container. Its reward callback asks WalletManager to
 * withdraw the item at the coin adapter's current index, then either opens a cash-out fragment or
 * reports a failure. Each outcome path (load timeout, ad error, index out of range, failed or
 * successful withdrawal) calls dismissHintDialog on the activity.
 */
package app.wallet

import ads.flyweight.AdEventListener
import ads.AdLoader
import Efff7f546fE.ApiError
import bus.EventBus
import bus.ServiceLocator
import app.ad.callback.AdCallback
import com.b.w.mobile.ui.core.createCashOutFragment
import event.CoinEvent
import app.util3.StringDecoder
import app.task.TaskManager
import toast.ToastHelper
import ads.action.EventTracker
import app.util.ToastUtils
import util.roundLong

/**
 * Holds the wallet activity and reads its binding, coin adapter and fragment manager, so it must
 * only be used while that activity is alive.
 */
class AdShowCallback(private val activity: CoinWalletActivity) : AdCallback {
    override fun onAdLoaded(adFlyweight: AdLoader) {
        EventTracker.trackView(StringDecoder.decode("", ""))
        // The listener below is the only place a withdrawal starts, so the withdrawal never
        // happens unless the ad reports a reward.
        adFlyweight.show(
            activity,
            activity.binding.adContainer,
            object : AdEventListener {

                override fun onAdRewarded(
                    uuid: String,
                    slotId: Int,
                    platformId: Int,
                    adId: String,
                    price: Long,
                    adActivityTime: Long,
                    requestId: String
                ) {
                    EventTracker.trackFailure(StringDecoder.decode("", ""))
                    // An index at or past the list size skips the withdrawal. For example, with 3
                    // items and currentIndex 3, control goes to the else branch.
                    if (activity.coinAdapter.currentIndex < activity.coinAdapter.items.size) {
                        WalletManager.withdraw(
                            activity.coinAdapter.items[activity.coinAdapter.currentIndex],
                            object : WithdrawListener {
                                override fun onWithdrawResult(
                                    withdrawErrorCode: WithdrawErrorCode,
                                    withdrawItemData: WithdrawItem
                                ) {
                                    EventTracker.trackClick(StringDecoder.decode("", ""))
                                    if (withdrawErrorCode == WithdrawErrorCode.SUCCESS) {
                                        activity.dismissHintDialog()
                                        activity.let {
                                            // Divides the item's cash by TaskManager's coinRate
                                            // and passes the quotient through roundLong(1) before
                                            // showing it. For example, a cash of 500 at a rate of
                                            // 100 gives a quotient of 5.
                                            val reward = (withdrawItemData.cash / TaskManager.instance.coinRate).roundLong(1)
                                                .toString()
                                            createCashOutFragment(
                                                cash = reward
                                            ).show(
                                                it.supportFragmentManager,
                                                StringDecoder.decode("", "")
                                            )
                                        }
                                        // The current index is read again when the result arrives.
                                        // Items flagged fakeNovice also lower the ad count and
                                        // post CoinEvent and then NoviceWithdrawEvent.
                                        if (activity.coinAdapter.items[activity.coinAdapter.currentIndex].fakeNovice) {
                                            WalletManager.decreaseAdCount()
                                            // Events are posted under their class name as key
                                            val coinEvent = CoinEvent("", 0)
                                            ServiceLocator.get(EventBus::class.java)
                                                .post(CoinEvent::class.java.name, coinEvent, 0L)
                                            val noviceEvent = NoviceWithdrawEvent()
                                            ServiceLocator.get(EventBus::class.java)
                                                .post(NoviceWithdrawEvent::class.java.name, noviceEvent, 0L)
                                        }
                                    } else {
                                        // A withdrawal the wallet rejects ends the same way as an
                                        // out-of-range index: the dialog closes and a toast is
                                        // shown, with no cash-out fragment.
                                        EventTracker.trackClick(StringDecoder.decode("", ""))
                                        activity.dismissHintDialog()
                                        ToastHelper.showToast(
                                            "",
                                            "",
                                            ToastUtils
                                        )
                                    }
                                }
                            })
                    } else {
                        EventTracker.trackClick(StringDecoder.decode("", ""))
                        activity.dismissHintDialog()
                        ToastHelper.showToast(
                            "",
                            "",
                            ToastUtils
                        )
                    }
                }

                // Closing or showing the ad changes nothing here. The hint dialog is dismissed
                // only by the reward, error and timeout paths.
                override fun onAdClosed() {
                }

                override fun onAdShown() {
                }

                // An ad error ends the flow before any reward, so no withdrawal is attempted.
                override fun onAdError(adError: ApiError) {
                    activity.dismissHintDialog()
                    ToastHelper.showToast(
                        "",
                        "",
                        ToastUtils
                    )
                }
            })
    }

    /**
     * Called when the ad does not load in time. The ad is never shown, and the hint dialog is
     * closed here instead.
     */
    override fun onTimeout() {
        EventTracker.trackView(StringDecoder.decode("", ""))
        activity.dismissHintDialog()
        ToastHelper.showToast(
            "",
            "",
            ToastUtils
        )
    }
}
