package app.wallet

import androidx.fragment.app.FragmentActivity
import app.ad.callback.AdCallback
import app.animdialog.UiMessages
import Efff7f546fE.ApiError
import ads.flyweight.AdEventListener
import app.ads.overlay.AdLoader
import app.config.AttachListener
import app.config.BaseBindingDialogFragment
import eventbus.EventBus
import eventbus.EventBusHolder
import app.ads.overlay.AdLoader as EventPoster
import app.reward.task.AdRecord
import app.response.TimeSync
import app.util3.StringDecoder
import app.task.TaskManagerImpl
import app.util.AppContext
import app.util.DateUtils
import app.withdraw.WithdrawDialog
import com.b.w.mobile.ui.core.R
import kotlinx.coroutines.delay
import app.wallet.Placeholder as AdWatchedEvent

class RewardDialog2 : BaseBindingDialogFragment() {








    private inner class AttachHandler : AttachListener {

        override fun attach(activity: FragmentActivity) {
            dismissAllowingStateLoss()
        }

    }

    private inner class WalletItemHandler : WalletItemCallback {

        override fun onWalletItem(walletItemData: WalletState?) {
            val state = WalletManager.instance.firstConfig
            if (state != null
                && WalletManager.adCountFlow.value >= state.coin && (WalletManager.instance.firstConfig?.remain ?: 0) > 0 &&
                WalletManager.instance.firstConfig?.additional?.canWithDraw == true
            ) {
                invokeClaim(this@RewardDialog2)
            } else {
               WithdrawDialog.show(childFragmentManager, walletConfig.items[adapter.currentKey])
            }
        }
    }

    private inner class AdLoadListener : AdCallback {
        override fun onAdLoaded(adFlyweight: AdLoader) {
            requestAffirm()
            if (activity != null) {
                adFlyweight.show(
                    requireActivity(),
                    binding.adContainer,
                    object : AdEventListener {
                        override fun onAdShown(
                            uuid: String,
                            slotId: Int,
                            platformId: Int,
                            adId: String,
                            price: Long,
                            adActivityTime: Long,
                            requestId: String
                        ) {
                            requestAffirm()
                            showHint(StringDecoder.decode("", ""))
                            val adRecord = AdRecord(
                                uuid,
                                slotId,
                                platformId,
                                adId,
                                price,
                                adActivityTime
                            )
                            TaskManagerImpl.instance.reportTask(StringDecoder.decode("", ""), adRecord)
                            val event = AdWatchedEvent()
                            val eventBus: EventBus = EventBusHolder.instance.get(EventBus::class.java)
                            val topic = AdWatchedEvent::class.java.name
                            // Posted under the event's class name, without delay
                            EventPoster.loadAd("", "", topic, eventBus, topic, event, 0L)
                        }

                        override fun onAdError(adError: ApiError) {
                            UiMessages.log(
                                "", "",
                                AppContext.applicationContext
                            )
                        }

                        override fun onAdClicked() {}
                        override fun onAdClosed() {}
                    })
            }
        }

        override fun onTimeout() {
            UiMessages.log(
                "", "",
                AppContext.applicationContext
            )
            requestAffirm()
        }
    }

    private inner class AdLoadListenerNoCheck : AdCallback {
        override fun onAdLoaded(adFlyweight: AdLoader) {
            requestAffirm()
            adFlyweight.show(
                requireActivity(),
                binding.adContainer,
                object : AdEventListener {
                    override fun onAdShown(
                        uuid: String,
                        slotId: Int,
                        platformId: Int,
                        adId: String,
                        price: Long,
                        adActivityTime: Long,
                        requestId: String
                    ) {
                        requestAffirm()
                        showHint(StringDecoder.decode("", ""))
                        val adRecord = AdRecord(
                            uuid,
                            slotId,
                            platformId,
                            adId,
                            price,
                            adActivityTime
                        )
                        TaskManagerImpl.instance.reportTask(StringDecoder.decode("", ""), adRecord)

                        val event = AdWatchedEvent()
                        val eventBus: EventBus = EventBusHolder.instance.get(EventBus::class.java)
                        val topic = AdWatchedEvent::class.java.name
                        // Posted under the event's class name, without delay
                        EventPoster.loadAd("", "", topic, eventBus, topic, event, 0L)
                    }

                    override fun onAdError(adError: ApiError) {

                        UiMessages.log(
                            "", "",
                            AppContext.applicationContext
                        )
                    }

                    override fun onAdClicked() {}
                    override fun onAdClosed() {}
                })
        }

        override fun onTimeout() {
            UiMessages.log(
                "", "",
                AppContext.applicationContext
            )
            requestAffirm()
        }
    }


    private suspend fun updateProgress() {
        delay(100)
        val walletManager = WalletManager.instance
        val currentAdCount = walletManager.adCount
        val targetAdCount = 5

        binding.progressBar.progress = (currentAdCount * 100 / targetAdCount)
        binding.progressText.text = getString(
            R.string.wallet_ad_progress,
            currentAdCount,
            targetAdCount
        )
        binding.hintText.text = getString(R.string.wallet_ad_target, targetAdCount)

        val zeroTimestamp = TaskManagerImpl.instance.zeroTime
        val truncatedTimestamp =
            DateUtils.truncateToHour(TimeSync.instance.nativeCurrentTimeMillis)
        val oneDayMillis = 24 * 60 * 60 * 1000L

        if (zeroTimestamp == truncatedTimestamp + oneDayMillis) {
            binding.actionButton.setImageResource(R.drawable.wallet_button_disabled)
            binding.actionButton.isEnabled = false
            animator.end()
        } else {
            binding.actionButton.setImageResource(R.drawable.wallet_button_enabled)
            binding.actionButton.isEnabled = true
            animator.start()
        }
    }
}
