/*
 * Handles the reward-dialog ad flow. On load it shows the ad in the dialog's container. On reward
 * it records a next time, dispatches an event, disables the action button and stops the dialog's
 * animator. It then opens a RewardDialogFragment, whose attach callback loads and shows a second
 * ad with code 1020. On timeout it logs and calls requestAffirm.
 */
package app.wallet

import Efff7f546fE.ApiError
import ads.flyweight.AdEventListener
import ads.flyweight.AdLoader as AdRenderer
import ads.flyweight.ArgumentChecker
import app.ad.callback.AdCallback
import app.ad.callback.AdLoader
import app.ads.overlay.AdLoader as EventDispatcher
import app.config.AttachListener as ActivityReadyListener
import app.response.TimeSync
import app.task.TaskManagerImpl
import logging.LogLevel
import app.util.DateUtils.truncateToHour
import app.util3.StringDecoder
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.b.w.mobile.ui.core.R
import eventbus.EventBus
import eventbus.EventBusHolder
import app.util.ToastUtils

class RewardAdDisplayListener(private val rewardDialog: RewardDialog2) : AdCallback {
    override fun onAdLoaded(adFlyweight: AdRenderer) {
        // requestAffirm runs both here and after a reward, so it happens on load as well as on
        // reward.
        rewardDialog.requestAffirm()
        adFlyweight.show2(rewardDialog.requireActivity(), rewardDialog.binding.adContainer,
            object : AdEventListener {
                override fun onAdShown() {
                }

                override fun onAdDismissed() {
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
                    // The reward identifiers are checked before any state changes.
                    ArgumentChecker.checkArguments(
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
                    rewardDialog.requestAffirm()

                    // The saved time is the hour-truncated synced time plus 24*60*60*1000 =
                    // 86,400,000 ms. For example, an hour value of 10:00 gives 10:00 the next day.
                    TaskManagerImpl.saveZeroTime(
                        truncateToHour(TimeSync.instance.elapsedMillis) + 24 * 60 * 60 * 1000
                    )

                    // Placeholder's class name is passed twice, along with a fresh Placeholder
                    // instance and the shared EventBus.
                    val cancel = Placeholder()
                    val eventBus = EventBusHolder.instance.get(EventBus::class.java)
                    val name = Placeholder::class.java.name
                    EventDispatcher.loadAd("", "", name, eventBus, name, cancel, 0L)

                    // The button is disabled and the dialog's animator is ended at once, so the
                    // reward cannot be claimed again from this dialog.
                    rewardDialog.binding.actionButton.setImageResource(R.drawable.reward_button_disabled)
                    rewardDialog.binding.actionButton.isEnabled = false
                    rewardDialog.animator.end()

                    val dialog = RewardDialogFragment()
                    // The follow-up ad is requested only when the fragment calls attach. It is
                    // tied to the fragment's lifecycleScope, so the load is bound to that
                    // fragment's lifecycle.
                    dialog.dismissListener = object : ActivityReadyListener {
                        override fun attach(activity: FragmentActivity) {
                            AdLoader.instance.loadAd(
                                1020,
                                adFallOutCallback = object : AdCallback {
                                    override fun onAdLoaded(adFlyweight: AdRenderer) {
                                        // The second ad reuses the first dialog's adContainer but
                                        // takes the new fragment's activity, with no event
                                        // listener.
                                        adFlyweight.show2(
                                            dialog.requireActivity(),
                                            rewardDialog.binding.adContainer, null
                                        )
                                    }

                                    override fun onTimeout() {
                                    }

                                }, coroutineScope = dialog.lifecycleScope
                            )
                        }
                    }
                    dialog.show(
                        rewardDialog.requireActivity().supportFragmentManager,
                        StringDecoder.decode("", "")
                    )
                }

                // A show error is only logged. The button and animator stay as they were.
                override fun onAdError(adError: ApiError) {
                    ToastUtils.log("", "", LogLevel.DEFAULT)
                }
            })
    }

    override fun onTimeout() {
        // With no ad, requestAffirm still runs so the dialog is not left waiting.
        ToastUtils.log("", "", LogLevel.DEFAULT)
        rewardDialog.requestAffirm()
    }

}
