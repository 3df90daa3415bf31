package app.ads

import ads.action.Analytics
import ads.flyweight.AdEventListener
import ads.flyweight.AdFlyweight
import ads.flyweight.ArgumentChecker
import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.ad.callback.AdCallback
import app.ad.callback.AdLoader
import app.ads.overlay.OverlayState
import app.animdialog.UiMessages
import app.config.AppLifecycleTracker
import app.reward.task.AdRecord
import app.util.AppContext
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ads.feed.BuilderUtils as MessageFormatter

@AndroidEntryPoint
class RewardDialog : AnimatedDialogFragment() {

    private val navArgs by navArgs<RewardDialogArgs>()
    private val viewModel by viewModels<RewardDialogViewModel>()

    private var countDownTime = 0
    private var rewardPoints = 0
    private var slotId = FirstTaskManager.REWARD_SLOT

    fun markInitialized() = FirstTaskManager.markInitialized()

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        countDownTime = navArgs.adCountDown
        rewardPoints = navArgs.rewardPoints
        slotId = navArgs.slotId
    }

    override fun getTheme() = R.style.FragmentProgressDialogStyle

    override fun makeView(inflater: LayoutInflater, container: ViewGroup?): View {
        return DialogRewardAdBinding.inflate(inflater, container, false).apply {
            dialog = this@RewardDialog

            rewardMessage = resources.getString(UiMessages.rewardResId)
        }.root
    }

    override fun beginAnimation() {
        val bindLocal = getDialogBinding<DialogRewardAdBinding>()

        bindLocal.progress.setOnClickListener {
            it.isClickable = false

            updateReward()
        }

        bindLocal.button.setOnClickListener {
            it.isClickable = false

            Analytics.EventTracker.trackImpression(
                MessageFormatter.buildMessage(StringBuilder(), "", "")
            )

            viewModel.fireReward(
                rewardPoints,
                onSuccess = { onRewardSuccess() },
                onError = { error -> onRewardError(error) })
        }
    }

    private fun onRewardSuccess() = dismissAllowingStateLoss()

    private fun onRewardError(error: ApiModels.ApiError) {
        showMessage(
            RewardErrorNotifier.resolveErrorMessage(error),
            Toast.LENGTH_LONG
        )
        getDialogBinding<DialogRewardAdBinding>().button
            .isClickable = true
    }

    private fun updateReward() {
        if (slotId == FirstTaskManager.REWARD_SLOT) {
            showRewardAd(FirstTaskManager.FOURTH_SLOT)
        } else {
            lifecycleScope.launch {
                delay(countDownTime * 1000L)
                showRewardAd(FirstTaskManager.REWARD_SLOT)
            }
        }
    }

    @SuppressLint("SuspiciousIndentation")
    private fun showRewardAd(value: Int) {
        val bindingStatic = getBindingStatic()

        bindingStatic.progress.visibility = View.VISIBLE
        Analytics.EventTracker.trackRequest(
            MessageFormatter.buildMessage(StringBuilder(), "", "")
        )
        AdLoader.getLazyInstance().loadAd(value, AdShowCallback(value, this@RewardDialog))
    }

    class AdShowCallback(private val nextSlot: Int, private val dialog: RewardDialog) :
        AdCallback {
        override fun onAdLoaded(adFlyweight: AdFlyweight) {
            Analytics.EventTracker.trackStart(
                MessageFormatter.buildMessage(StringBuilder(), "", "")
            )
            AdLoader.getLazyInstance().reportEvent(nextSlot)
            dialog.lifecycleScope.launch {

                val centerOfScreen = AppLifecycleTracker.getLazyInstance().currentActivity

                centerOfScreen?.let {
                    adFlyweight.show2(
                        centerOfScreen, dialog.getBindingStatic().layout,
                        AdDialogListener(dialog, centerOfScreen, nextSlot)
                    )
                }
            }
        }

        override fun onTimeout() {
            dialog.getRewardDialogStatic().dismissAllowingStateLoss()
            UiMessages.AdLogger.log(
                "",
                "",
                AppContext
            )
            dialog.getBindingStatic().button.isClickable = true
        }

        class AdDialogListener(
            private val dialog: RewardDialog,
            private val activity: Activity, private val slot: Int
        ) : AdEventListener {
            override fun onAdClicked() {
                Analytics.EventTracker.trackClose(
                    MessageFormatter.buildMessage(StringBuilder(), "", "")
                )
            }

            override fun onAdClosed() {
                dialog.getRewardDialogStatic().dismissAllowingStateLoss()
                dialog.markInitialized()
                Analytics.EventTracker.trackEvent(
                    MessageFormatter.buildMessage(StringBuilder(), "", "")
                )
                dialog.lifecycleScope.launch {
                    AdLoader.getLazyInstance()
                        .reportEvent(
                            1040,
                            activity.resources.getDimension(com.b.w.mobile.ui.core.R.dimen.Gwww8575wwG).toInt()
                        )
                }

            }

            override fun onAdError(adError: ApiModels.ApiError) {
                dialog.getRewardDialogStatic().dismissAllowingStateLoss()
                UiMessages.AdLogger.log("", "", AppContext)

                dialog.getBindingStatic().button.isClickable = true
            }

            override fun onAdShown(
                uuid: String,
                slotId: Int,
                platformId: Int,
                adId: String,
                price: Long,
                adActivityTime: Long,
                requestId: String
            ) {
                ArgumentChecker.checkArguments(
                    "",
                    "",
                    uuid,
                    "",
                    "",
                    adId,
                    "",
                    "",
                    requestId
                )
                Analytics.EventTracker.trackImpression(
                    MessageFormatter.buildMessage(StringBuilder(), "", "")
                )

                if (!OverlayState.isActive()) {
                    Analytics.EventTracker.trackRequest(
                        MessageFormatter.buildMessage(StringBuilder(), "", "")
                    )

                    AdLoader.getLazyInstance().loadAd(
                        slot,
                        callback = AdDisplayCallback(dialog),
                        scope = dialog.lifecycleScope
                    )
                }

            }

            /**
             * Callback for the follow-up ad load.
             */
            class AdDisplayCallback(private val dialog: RewardDialog) : AdCallback {
                override fun onAdLoaded(adFlyweight: AdFlyweight) {
                    AdLoader.getLazyInstance().reportEvent(
                        1020
                    )
                    Analytics.EventTracker.trackStart(
                        MessageFormatter.buildMessage(StringBuilder(), "", "")
                    )
                    val centerOfScreen = AppLifecycleTracker.getLazyInstance().currentActivity
                    centerOfScreen?.let {
                        adFlyweight.show2(
                            centerOfScreen, dialog.getBindingStatic().layout,
                            AdEventLogger()
                        )
                    }
                }

                class AdEventLogger : AdEventListener {
                    override fun onAdClicked() {
                        Analytics.EventTracker.trackEvent(
                            MessageFormatter.buildMessage(StringBuilder(), "", "")
                        )
                    }

                    override fun onAdClosed() {
                        Analytics.EventTracker.trackEvent(
                            MessageFormatter.buildMessage(StringBuilder(), "", "")
                        )
                    }

                    override fun onAdError(adError: ApiModels.ApiError) {
                        // no-op
                    }

                    override fun onAdShown(
                        uuid: String,
                        slotId: Int,
                        platformId: Int,
                        adId: String,
                        price: Long,
                        adActivityTime: Long,
                        requestId: String
                    ) {
                        ArgumentChecker.checkArguments(
                            "",
                            "",
                            uuid,
                            "",
                            "",
                            adId,
                            "",
                            "",
                            requestId
                        )
                        Analytics.EventTracker.trackImpression(
                            MessageFormatter.buildMessage(StringBuilder(), "", "")
                        )

                        FirstTaskManager.lastRecord = AdRecord(
                            uuid, slotId, platformId, adId,
                            price, adActivityTime
                        )
                    }
                }

                override fun onTimeout() {
                    // no-op for display
                }
            }
        }
    }
}
