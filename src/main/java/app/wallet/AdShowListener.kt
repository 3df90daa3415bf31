/*
 * Shows a loaded ad inside the CoinTaskFragment's container. When the user earns the reward, it
 * shows a hint, reports an AdRecord through ConfigHolder and posts an AdRewardEvent on the bus. A
 * load timeout shows a toast instead.
 */
package app.wallet

import ads.flyweight.AdEventListener
import ads.flyweight.AdLoader
import app.ad.callback.AdCallback
import Efff7f546fE.ApiError
import app.context.AppContext
import app.eventbus.Bus
import app.eventbus.EventBus
import app.report.ConfigHolder
import app.reward.task.AdRecord
import app.util.ToastUtils
import app.util3.Strings

class AdShowListener(private val fragment: CoinTaskFragment) : AdCallback {
    override fun onAdLoaded(adFlyweight: AdLoader) {
        // requestAffirm is also called on reward and on timeout, but not on an ad error.
        fragment.requestAffirm()
        val act = fragment.requireActivity()
        // The fragment must still be attached and its binding live, because requireActivity throws
        // if the fragment is detached and the ad is placed into this container view.
        val adContainer = fragment.binding.container
        adFlyweight.show2(
            act, adContainer,
            object : AdEventListener {
                override fun onAdReward(
                    uuid: String,
                    slotId: Int,
                    platformId: Int,
                    adId: String,
                    price: Long,
                    adActivityTime: Long,
                    requestId: String
                ) {
                    fragment.requestAffirm()
                    fragment.showHint(Strings.decode("", ""))
                    // 上报广告记录
                    ConfigHolder.instance.reportTask(
                        Strings.decode("", ""),
                        AdRecord(uuid, slotId, platformId, adId, price, adActivityTime)
                    )
                    val event = AdRewardEvent()
                    EventBus.instance[Bus::class.java].onEvent(
                        AdRewardEvent::class.java.name,
                        event,
                        0L
                    )
                }

                override fun onAdError(adError: ApiError) {
                    ToastUtils.show("", "", AppContext)
                }

                override fun onAdShown() {
                }

                override fun onAdClosed() {
                }
            })
    }

    override fun onTimeout() {
        ToastUtils.show("", "", AppContext)
        fragment.requestAffirm()
    }
}
