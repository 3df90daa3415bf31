/*
 * Shows a loaded ad in the withdraw fragment's ad container and reacts to what happens to it.
 * requestAffirm is called on the fragment as soon as the ad arrives, and again when a reward is
 * earned. A reward runs an argument check, shows a hint, reports the reward to the task manager as
 * an AdRecord, and then starts another ad load through the overlay loader. Ad errors and timeouts
 * show a long toast, and a timeout also calls requestAffirm.
 */
package app.wallet

import app.ad.callback.AdCallback
import ads.flyweight.ArgumentChecker as AdArguments
import ads.flyweight.AdLoader as AdRenderer
import ads.flyweight.AdEventListener as ShowListener
import app.ads.overlay.AdLoader
import Efff7f546fE.ApiError
import eventbus.EventBus
import eventbus.EventBusHolder
import app.reward.task.AdRecord
import app.task.TaskManagerImpl
import app.util.ToastUtils
import app.util.AppContext
import app.util3.Strings

class AdFlyweightListener(
    private val fragment: WithdrawFragment,
) : AdCallback {
    override fun onAdLoaded(adFlyweight: AdRenderer) {
        // This runs before show2, so it happens even if the ad later fails to display.
        fragment.requestAffirm()
        // requireActivity throws IllegalStateException if the fragment is detached, so this
        // callback must arrive while the fragment is attached.
        val activity = fragment.requireActivity()
        val adContainer = fragment.binding.adContainer
        adFlyweight.show2(
            activity,
            adContainer,
            object : ShowListener {
                override fun onAdShown() {
                    // no-op
                }

                override fun onAdDismissed() {
                    // no-op
                }

                override fun onAdError(adError: ApiError) {
                    ToastUtils.longToastShow("", "", AppContext)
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
                    // The check runs before the hint, the report and the next load. The requestId
                    // is passed here only and is not kept in the AdRecord.
                    AdArguments.checkArguments(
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
                    fragment.requestAffirm()

                    fragment.showHint(Strings.decode("", ""))
                    TaskManagerImpl.reportTask(
                        Strings.decode("", ""),
                        AdRecord(
                            uuid,
                            slotId,
                            platformId,
                            adId,
                            price,
                            adActivityTime,
                        ),
                    )

                    // Queues the next ad load, passing Placeholder's class name twice, the bus
                    // taken from EventBusHolder, and 0L.
                    AdLoader.loadAd(
                        "",
                        "",
                        Placeholder::class.java.name,
                        EventBusHolder.instance.get(EventBus::class.java),
                        Placeholder::class.java.name,
                        Placeholder(),
                        0L,
                    )
                }
            },
        )
    }

    override fun onTimeout() {
        ToastUtils.longToastShow("", "", AppContext)
        // requestAffirm is reached on both the load path and the timeout path.
        fragment.requestAffirm()
    }
}
