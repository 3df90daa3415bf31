/*
 * Completes a cash withdrawal once a rewarded ad grants its reward, using the activity adapter's
 * selection to pick the item to withdraw. onReward checks the callback arguments, records the
 * reward and calls WalletManager.withdraw. Its listener shows a cash-out fragment on success, and
 * for novice items it also lowers the ad count and posts coin and refresh events. Every error and
 * failure path dismisses the hint dialog and shows a toast.
 */
package app.wallet

import app.task.TaskManagerImpl

import ads.flyweight.AdEventListener
import ads.flyweight.ArgumentChecker
import Efff7f546fE.ApiError
import ads.action.Analytics
import app.task.TaskManager
import app.util.AppContext
import app.util.roundDouble
import app.util3.StringDecoder
import com.b.w.mobile.ui.core.createCashOutFragment
import eventbus.EventBusProvider as EventBus
import eventbus.EventBusCore
import events.CoinEvent
import app.ads.overlay.AdLoader as MethodInvoker
import app.util.ToastUtils
import app.wallet.Placeholder as RefreshEvent

class RewardAdFallbackListener(private val activity: CoinWidgetConfigActivity) : AdEventListener {
    override fun onAdShown() {

    }

    override fun onAdDismissed() {

    }

    /**
     * An ad that fails never reaches onReward, so the hint dialog is closed here and a toast is
     * shown.
     */
    override fun onAdError(adError: ApiError) {
        activity.dismissHintDialog()
        ToastUtils.showToast("", "", AppContext)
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
        ArgumentChecker.checkArguments(
            "", "", uuid, "",
            "", adId, "", "", requestId
        )
        Analytics.trackReward(StringDecoder.decode("", ""))
        // A selection of -1 means nothing is selected and falls back to item 0. For example, with
        // 3 items, -1 picks item 0, 2 picks item 2, and 3 fails this check.
        if (activity.adapter.selectedPosition < activity.adapter.items.size) {
            //请求提现
            WalletManager.instance.withdraw(
                activity.adapter.items.get(if ((activity.adapter.selectedPosition == -1)) 0 else activity.adapter.selectedPosition),
                object : WithdrawListener {
                    override fun onResult(
                        withdrawErrorCode: WithdrawErrorCode,
                        withdrawItemData: WithdrawItem
                    ) {
                        Analytics.trackResult(StringDecoder.decode("", ""))
                        // Only SUCCESS shows the cash-out screen. Every other error code takes the
                        // toast branch below.
                        if (withdrawErrorCode == WithdrawErrorCode.SUCCESS) {
                            activity.dismissHintDialog()
                            // The amount is withdrawItemData.cash divided by the task manager's
                            // rate, converted to Double and rounded to one decimal place. For
                            // example, a quotient of 0.3 becomes the string 0.3.
                            val cashOutFragment = createCashOutFragment(
                                roundDouble(
                                    (withdrawItemData.cash / TaskManagerImpl.rewardCallback
                                        .rate).toDouble(),
                                    1
                                ).toString()
                            )
                            cashOutFragment.show(activity.supportFragmentManager, StringDecoder.decode("", ""))
                            // 判断是否是新手任务
                            if (activity.adapter.items[if ((activity.adapter.selectedPosition == -1)) 0 else activity.adapter.selectedPosition].fakeNovice) {
                                // Items flagged fakeNovice are looked up again with the same -1 to
                                // 0 mapping. They also use up an ad count and trigger the coin and
                                // refresh events.
                                WalletManager.instance.decreaseAdCount()
                                val coinEvent = CoinEvent("", 0)
                                val eventBus = EventBus.instance
                                val coinEventBus = eventBus.get(EventBusCore::class.java)
                                val coinEventName = CoinEvent::class.java.name
                                coinEventBus.postEvent(coinEventName, coinEvent, 0L)
                                // 通过事件总线发送刷新事件
                                val refreshEvent = RefreshEvent()
                                val refreshEventBus = eventBus.get(EventBusCore::class.java)
                                val refreshEventName = RefreshEvent::class.java.name
                                // The refresh event, its class name and the bus are passed to
                                // MethodInvoker.loadAd with zero delay.
                                MethodInvoker.loadAd("", "", refreshEventName, refreshEventBus, refreshEventName, refreshEvent, 0L)
                            }
                        } else {
                            Analytics.trackResult(StringDecoder.decode("", ""))
                            activity.dismissHintDialog()
                            ToastUtils.showToast("", "", AppContext)
                        }
                    }
                })
        } else {
            // This branch runs when the selected position is at or past the end of the item list,
            // so no withdrawal is attempted.
            Analytics.trackResult(StringDecoder.decode("", ""))
            activity.dismissHintDialog()
            ToastUtils.showToast("", "", AppContext)
        }
    }
}
