/*
 * Handles a withdrawal result for the coin withdraw activity. Every result shows a debug toast and
 * closes the hint dialog. Success shows a dialog with the converted cash amount and, for a
 * selected fakeNovice item, lowers the wallet's ad count and posts two events; any other code
 * shows a toast.
 */
package app.wallet

import app.reward.AdCompletionMessage
import app.util.ToastUtils as AdAnalyzer
import app.util.ToastUtils
import app.util.roundFloat as formatDecimal
import app.wallet.WithdrawListener as WithdrawCallback
import com.b.w.mobile.ui.core.createCashOutFragment as createWithdrawSuccessDialog
import app.task.TaskManagerImpl as ConfigHolder
import eventbus.EventBus
import eventbus.EventBusHolder
import app.ads.overlay.AdLoader as EventPoster
import app.util3.StringDecoder
import app.util.ToastUtils as ToastHelper

class WithdrawResultCallback(
    private val activity: CoinWithdrawActivity
) : WithdrawCallback {
    override fun onResult(
        withdrawErrorCode: WithdrawErrorCode,
        withdrawItemData: WithdrawItem
    ) {
        AdAnalyzer.toastDebug(StringDecoder.decode("", ""))
        if (withdrawErrorCode == WithdrawErrorCode.SUCCESS) {
            activity.dismissHintDialog()
            // Cash is divided by the reward callback's rate, passed with 1 to formatDecimal and
            // turned into text; cash 300 at rate 100 gives a quotient of 3.
            val dialog = createWithdrawSuccessDialog(formatDecimal(withdrawItemData.cash / ConfigHolder.rewardCallback.rate, 1).toString())
            dialog.show(activity.supportFragmentManager, StringDecoder.decode("", ""))
            // Reads the adapter item at the selected position, so that index must still be valid
            // when the result arrives.
            if (activity.coinAdapter.items[activity.coinAdapter.selectedPosition].fakeNovice) {
                WalletManager.decreaseAdCount()
                // The message is posted on the shared bus under its class name, and the next lines
                // pass that same bus to EventPoster.loadAd.
                EventBusHolder[EventBus::class.java].post(AdCompletionMessage::class.java.name, AdCompletionMessage("", 0), 0L)
                val event = Placeholder()
                val bus = EventBusHolder[EventBus::class.java]
                val name = Placeholder::class.java.name
                EventPoster.loadAd("", "", name, bus, name, event, 0L)
            }
        } else {
            AdAnalyzer.toastDebug(StringDecoder.decode("", ""))
            activity.dismissHintDialog()
            ToastHelper.show("", "", ToastUtils)
        }
    }
}
