/*
 * Shows a loaded ad and, when the viewer earns a reward, asks WalletManager to withdraw the
 * adapter's selected item, then shows a cash-out dialog on success. The hint dialog of
 * WithdrawActivity2 is dismissed on each ending path: ad error, timeout, an out-of-range position,
 * a failed withdraw and a successful one. onAdLoaded wires an AdEventListener into showAd.
 * onReward then hands the chosen WithdrawItem to withdraw together with a WithdrawListener, whose
 * onResult picks the outcome.
 */
package app.wallet

import app.ad.callback.AdCallback
import Efff7f546fE.ApiError
import ads.flyweight.AdEventListener
import ads.flyweight.AdLoader
import ads.flyweight.ArgumentChecker
import com.b.w.mobile.ui.core.createCashOutFragment
import app.task.TaskManagerImpl as ConfigHolder
import events.CoinEvent
import eventbus.EventBus as BusChannel
import eventbus.EventBusProvider as EventBus
import app.animdialog.AdLogger
import app.util.AppContext
import app.util.roundFloat as formatMoney

class WithdrawAdLoadCallback(
    private val walletActivity: WithdrawActivity2,
) : AdCallback {
    override fun onAdLoaded(adFlyweight: AdLoader) {
        val adContainer = walletActivity.binding().adContainer
        val listener = object : AdEventListener {
            override fun onAdShown() {
            }
            override fun onAdDismissed() {
            }
            override fun onAdError(adError: ApiError) {
                walletActivity.dismissHintDialog()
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
                // The withdraw only runs when the position is below the item count; otherwise the
                // hint is closed and an error is logged.
                if (walletActivity.adapterOf().position < walletActivity.adapter.items.size) {
                    WalletManager.instance.withdraw(walletActivity.adapter.items[walletActivity.adapter.position], object : WithdrawListener{
                        override fun onResult(
                            withdrawErrorCode: WithdrawErrorCode,
                            withdrawItemData: WithdrawItem
                        ) {
                            if (withdrawErrorCode == WithdrawErrorCode.SUCCESS) {
                                walletActivity.dismissHintDialog()
                                val dialog = createCashOutFragment(
                                    formatMoney(withdrawItemData.cash / ConfigHolder.rewardCallback.rate, 1).toString()
                                )
                                dialog.show(walletActivity.supportFragmentManager, "")
                                // For an item marked fakeNovice, a successful withdraw also lowers
                                // the ad count and posts a CoinEvent, keyed by its class name,
                                // whose fields are empty and zero.
                                if (walletActivity.adapter.items[walletActivity.adapter.position].fakeNovice){
                                    WalletManager.instance.decreaseAdCount()
                                    val coinEvent = CoinEvent("", 0)
                                    val bus = EventBus.instance.getBus(BusChannel::class.java)
                                    bus.post(CoinEvent::class.java.name, coinEvent, 0L)
                                }
                            } else {
                                // Any code other than SUCCESS closes the hint and logs, with no
                                // dialog shown.
                                walletActivity.dismissHintDialog()
                                AdLogger.logError("", "", AppContext.instance)
                            }
                        }
                    })
                } else {
                    walletActivity.dismissHintDialog()
                    AdLogger.logError("", "", AppContext.instance)
                }
            }
        }
        adFlyweight.showAd(walletActivity, adContainer, listener)
    }

    override fun onTimeout() {
        walletActivity.dismissHintDialog()
        AdLogger.logError("", "", AppContext.instance)
    }
}
