/*
 * Handles the outcome of a WithdrawManager.withdraw call. A SUCCESS code closes the page and shows
 * a cash-out dialog with the converted amount. For a fakeNovice item it also lowers the ad count,
 * posts an AdCompletionMessage on the EventBus and loads a Placeholder ad. Any other code tracks a
 * step, closes the page and shows a toast.
 */
package app.wallet

import events.AdCompletionMessage
import app.ads.overlay.AdLoader
import app.animdialog.AdLogger
import bus.EventBus
import bus.EventBusHolder
import app.util3.StringDecoder
import reward.RewardConfig
import ads.action.EventTracker
import app.util.ToastUtils
import util.roundDouble
import withdrawal.WithdrawManager
import com.b.w.mobile.ui.core.createCashOutFragment

/**
 * 提现结果回调
 * @property fragment 提现页面Fragment
 */
class WithdrawResultCallback(
    val fragment: WithdrawFragment
) : WithdrawListener {

    /**
     * 提现结果回调
     * @param withdrawErrorCode 提现结果错误码
     * @param withdrawItemData 提现项数据
     */
    override fun onWithdrawResult(withdrawErrorCode: WithdrawErrorCode, withdrawItemData: WithdrawItem) {
        EventTracker.trackStep(StringDecoder.decode("", ""))
        if (withdrawErrorCode == WithdrawErrorCode.SUCCESS) {
            fragment.requestClose()
            fragment.requireActivity()?.let {
                // Divides cash by the configured rate and passes the quotient, with 1, to
                // roundDouble; for example, cash 30 and rate 10 give 3.
                createCashOutFragment(roundDouble(
                    withdrawItemData.cash / RewardConfig.getInstance().rate, 1).toString()
                ).show(it.supportFragmentManager, StringDecoder.decode("", ""))
            }
            // Reads the adapter's current selection rather than the withdrawItemData passed in.
            if (fragment.adapter.items[fragment.adapter.selectedIndex].fakeNovice) {
                WithdrawManager.decreaseAdCount()
                EventBusHolder.getBus(EventBus::class.java)
                    .post(AdCompletionMessage::class.java.name, AdCompletionMessage("", 0), 0L)
                AdLoader.loadAd("", "", Placeholder::class.java.name,
                    EventBusHolder.getBus(EventBus::class.java), Placeholder::class.java.name, Placeholder(), 0L)

            }
        } else {
            EventTracker.trackStep(StringDecoder.decode("", ""))
            fragment.requestClose()
            AdLogger.showToast("", "", ToastUtils)
        }
    }
}
