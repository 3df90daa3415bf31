/*
 * Collects the listeners that the coin task screen passes to ad, dialog and withdraw components,
 * each holding the CoinTaskFragment it acts on. The two ad callbacks react to show, reward, close
 * and error events. One records a finished reward task and requests the next ad. The other lets a
 * reward through only when the variant and coin config allow it. The withdraw callback closes the
 * request and shows a cash-out dialog, and when the selected item was rewarded it lowers the ad
 * count in WalletManager and posts a CoinEvent. That shared count is also read by the attach gate
 * and the reward check.
 */
package app.wallet

import androidx.fragment.app.FragmentActivity
import app.ad.callback.AdLoader
import app.bus.EventBus
import app.bus.EventBusHolder
import app.coin.CoinEvent
import app.common.ToastType
import app.common.formatCount
import app.config.AttachListener
import app.config.BaseBindingFragment
import app.config.BaseDialogActivity
import app.event.EventPoster
import app.reward.task.AdRecord
import auth.WxLoginManager
import app.util3.StringDecoder
import app.task.TaskManager
import app.util.ToastUtils
import ads.action.EventTracker
import app.util.ScreenUtils
import Efff7f546fE.ApiError
import ads.flyweight.AdEventListener
import ads.flyweight.ArgumentChecker
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.createCashOutFragment
import com.b.w.mobile.ui.core.currentVariant

class CoinTaskFragment {

    // Shows the ad loading dialog while fewer than five ads have been counted.
    internal class AdLimitGate(
        private val fragment: BaseBindingFragment<*>,
        private val coinTaskFragment: CoinTaskFragment,
    ) : AttachListener {

        /**
         * The count is read once on each attach. A count of 4 opens the loading dialog, while 5 or
         * more shows nothing. The dialog's listener gets both the task fragment and the dialog so
         * it can act on either.
         */
        override fun attach(activity: FragmentActivity) {
            val currentAdCount = WalletManager.instance.adCount
            if (currentAdCount < 5) {
                val empowerFragment = AdLoadingFragment().newInstance(2)
                empowerFragment.setListener(ConfirmDialogListener(coinTaskFragment, empowerFragment))
                empowerFragment.show(fragment.requireActivity().supportFragmentManager, StringDecoder.decode("", ""))
            }
        }
    }

    // Ad callback that grants the reward, optionally gated by the UI variant and the coin config.
    internal class AdRewardCallback(
        private val coinTaskFragment: CoinTaskFragment,
        private val isNotApproved: Boolean,
    ) : AdEventListener {

        override fun onAdShow() { }

        override fun onReward(
            uuid: String,
            slotId: Int,
            platformId: Int,
            adId: String,
            price: Long,
            adActivityTime: Long,
            requestId: String,
        ) {
            // The callback's identifiers are validated before any reward decision is made.
            ArgumentChecker.checkArguments("", "", uuid, "", "", adId, "", "", requestId)
            // When isNotApproved is true, both checks are skipped and the reward goes straight
            // through. Otherwise the variant must match and the config check must pass.
            if (!isNotApproved) {
                if (currentVariant() != StringDecoder.decode("", "")) return
                // Continue only when a config exists and its coin value exceeds the threshold
                val config = WalletManager.instance.currentConfig
                // For example, coin 3 with a flow value of 3 returns early, while coin 4 continues
                // to showRewardAd.
                if (config == null || config.coin <= WalletManager.adCountFlow.value) return
            }
            showRewardAd(coinTaskFragment)
        }

        override fun onAdClose() {
            // Closing the ad dismisses the task fragment's dialog4, allowing state loss, so the
            // call still works after the activity state is saved.
            coinTaskFragment.dialog4.dismissAllowingStateLoss()
        }

        override fun onAdError(adError: ApiError) { }
    }

    internal class DialogActionListener(
        private val empowerFragment: EmpowerFragment,
    ) : EmpowerFragment.EmpowerListener {

        /**
         * The hosting activity is cast to BaseDialogActivity for the login call, so any other host
         * throws ClassCastException. The dialog is dismissed only after the login has started.
         */
        override fun confirm() {
            EventTracker.trackPurchase(StringDecoder.decode("", ""))
            WxLoginManager.startWxLogin(
                empowerFragment.requireActivity() as BaseDialogActivity
            )
            empowerFragment.dismissAllowingStateLoss()
        }

        override fun cancel() {
            empowerFragment.dismissAllowingStateLoss()
        }
    }

    // Listener for the withdraw result.
    internal class WithdrawResultCallback(
        private val coinTaskFragment: CoinTaskFragment,
    ) : WithdrawListener {

        override fun onWithdrawResult(result: WithdrawErrorCode, item: WithdrawItem) {
            EventTracker.trackStart(StringDecoder.decode("", ""))

            // Any result other than SUCCESS takes the error branch.
            if (result == WithdrawErrorCode.SUCCESS) {
                coinTaskFragment.requestClose()
                if (coinTaskFragment.requireActivity() != null) {
                    // The withdrawn cash is divided by the value held in the task manager's
                    // rewardCallback. For example, 300 with a divisor of 100 gives 3, which is
                    // then passed through formatCount(1) for the dialog.
                    val cashRewards = item.cash / TaskManager.instance.rewardCallback.get()
                    val cashOutFragment = createCashOutFragment(
                        cashRewards.formatCount(1).toString()
                    )
                    cashOutFragment.show(
                        coinTaskFragment.requireActivity().supportFragmentManager,
                        StringDecoder.decode("", "")
                    )
                }
                // Decrement ad count and post CoinEvent
                val adapter = coinTaskFragment.getAdapter()
                // A selectedIndex of -1 means nothing is selected, so the first item is used. The
                // adapter's item list must therefore not be empty, or the lookup throws.
                val adapterIndex = if (adapter.selectedIndex == -1) {
                    0
                } else {
                    adapter.selectedIndex
                }
                val clickedItem = adapter.items[adapterIndex]
                val wasAvailable = clickedItem.rewarded
                // Only an item marked rewarded lowers the ad count and posts the CoinEvent and
                // Placeholder events. Any other item leaves the count unchanged.
                if (wasAvailable) {
                    WalletManager.instance.decreaseAdCount()
                    EventBusHolder.instance.get(EventBus::class.java)
                        .post(CoinEvent::class.java.name, CoinEvent("", 0), 0L)
                    EventPoster.postEventOnView("", "", Placeholder::class.java.name,
                        EventBusHolder.instance.get(EventBus::class.java),
                        Placeholder::class.java.name, Placeholder(), 0L)
                }
            } else {
                // On failure the result is tracked, the request is closed and an error toast is
                // shown.
                EventTracker.trackStart(StringDecoder.decode("", ""))
                coinTaskFragment.requestClose()
                ToastUtils.show("", "", ToastType.ERROR)
            }
        }
    }

    // Ad callback for the reward screen: records the reward and preloads the next ad.
    internal class AdShowCallback(
        private val coinTaskFragment: CoinTaskFragment,
        private val activity: FragmentActivity,
    ) : AdEventListener {

        override fun onAdShow() { }

        override fun onAdClose() {
            // Each close requests the next ad. Its width comes from the activity's screen, and its
            // height comes from a dimension resource truncated to Int.
            AdLoader.fetchPlatformList()
                .refreshAd(
                    1040,
                    ScreenUtils.getScreenWidth(activity),
                    coinTaskFragment.resources.getDimension(R.dimen.Evv9339Evvv).toInt(),
                )
        }

        override fun onAdError(adError: ApiError) {
            // An ad error re-triggers the fragment's affirm request before showing the error
            // toast.
            coinTaskFragment.requestAffirm()
            ToastUtils.show("", "", ToastType.ERROR)
        }

        override fun onReward(
            uuid: String,
            slotId: Int,
            platformId: Int,
            adId: String,
            price: Long,
            adActivityTime: Long,
            requestId: String,
        ) {
            ArgumentChecker.checkArguments("", "", uuid, "", "", adId, "", "", requestId)
            coinTaskFragment.showHint(StringDecoder.decode("", ""))
            // The AdRecord is built from the callback values except requestId, and it is reported
            // after the hint is shown and before the Placeholder event is posted.
            TaskManager.instance.reportTask(
                StringDecoder.decode("", ""),
                AdRecord(uuid, slotId, platformId, adId, price, adActivityTime),
            )
            EventPoster.postEventOnView(
                "",
                "",
                Placeholder::class.java.name,
                EventBusHolder.instance.get(EventBus::class.java),
                Placeholder::class.java.name,
                Placeholder(),
                0L,
            )
        }
    }

    companion object {
        /**
         * Called by AdRewardCallback once its checks pass, or directly when isNotApproved is true.
         */
        private fun showRewardAd(coinTaskFragment: CoinTaskFragment) { }
    }
}
