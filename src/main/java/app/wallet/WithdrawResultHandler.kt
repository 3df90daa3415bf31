/*
 * Handles the result of a wallet withdrawal for a RewardDialog2. Every result records a reward
 * event and closes the dialog. On success it also shows a cash-out fragment with the withdrawn
 * amount, and on failure it shows a toast. When the selected item is flagged fakeNovice, success
 * also decreases the wallet's ad count and posts a coin event and a wallet event on the event bus.
 */
package app.wallet

import com.b.w.mobile.ui.core.createCashOutFragment
import app.task.TaskManagerImpl as ConfigHolder
import app.util3.StringDecoder
import eventbus.EventBus
import eventbus.EventBusHolder
import events.CoinEvent
import app.util.ToastUtils as ToastHelper
import ads.action.EventTracker
import app.util.AppContext
import app.wallet.Placeholder as WalletEvent
import app.util.roundDouble as formatAmount

class WithdrawResultHandler(private val dialog: RewardDialog2) : WithdrawListener {

    override fun onResult(withdrawErrorCode: WithdrawErrorCode, withdrawItemData: WithdrawItem) {
        EventTracker.trackReward(StringDecoder.decode("", ""))
        when (withdrawErrorCode) {
            WithdrawErrorCode.SUCCESS -> {
                dialog.requestClose()
                // The fragment is shown only while the dialog is still attached to an activity,
                // but the fakeNovice update below runs either way.
                dialog.activity?.let { activity ->
                    val amount = withdrawItemData.cash / ConfigHolder.rewardCallback.rate
                    val cf = createCashOutFragment(formatAmount(amount.toDouble(), 1).toString())
                    cf.show(activity.supportFragmentManager, StringDecoder.decode("", ""))
                }
                if (dialog.adapter.items[dialog.adapter.selectedPosition].fakeNovice) {
                    WalletManager.instance.decreaseAdCount()
                    EventBusHolder.instance.get(EventBus::class.java).post(CoinEvent::class.java.name, CoinEvent("", 0), 0L)
                    EventBusHolder.instance.get(EventBus::class.java).post(WalletEvent::class.java.name, WalletEvent(), 0L)
                }
            }
            else -> {
                EventTracker.trackReward(StringDecoder.decode("", ""))
                dialog.requestClose()
                ToastHelper.show("", "", AppContext.instance)
            }
        }
    }
}
