package app.ads

import ads.action.Analytics
import Efff7f546fE.ApiError
import ads.flyweight.AdEventListener
import ads.flyweight.AdLoader
import ads.flyweight.ArgumentChecker
import ads.view.PremiumCheck
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import app.ad.callback.AdLoader as AdAdapter
import app.ad.callback.AdCallback
import app.ad.callback.cancelAutoReload
import app.ads.databinding.RewardAdBinding
import app.ads.overlay.OverlayState as OverlayManager
import app.config.BaseDialogActivity
import app.config.ResourceViewModel
import app.events.AdEventSender
import app.settings.DeviceIdProvider
import statusbar.StatusBarUtils
import app.util3.Strings
import kotlinx.coroutines.launch

class RewardAdActivity : BaseDialogActivity() {
    val adCodePrefix: String
        get() = Strings.StringDecoder.decode("", "")

    override fun pageName() = adCodePrefix

    val viewModel by viewModels<ResourceViewModel>()

    override fun viewModel() = viewModel

    val binding: RewardAdBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        RewardAdBinding.inflate(layoutInflater)
    }

    override fun createBinding() = binding

    override fun initViews() {
        StatusBarUtils.applyStatusBar(this, -1, true)

        with (onBackPressedDispatcher) {
            addCallback(this@RewardAdActivity, BackPressCallback())
        }

        AdEventSender.getSender().flush()

        with(DeviceIdProvider.Clock) {
            if (!isEnabled() || PremiumCheck.isPremium() || OverlayManager.isActive()) {
                finishWithResult()
                return
            }
        }

        with(Analytics.EventTracker) {
            trackOpen(adCodePrefix + Strings.StringDecoder.decode("", ""))
        }

        AdAdapter.instance.loadAd(
            1012, 0, 0,
            object : AdCallback {
                override fun onAdLoaded(adFlyweight: AdLoader) {
                    with(Analytics.EventTracker) {
                        trackClose(adCodePrefix + Strings.StringDecoder.decode("", ""))
                    }
                    AdAdapter.instance.cancelAutoReload(1020)
                    lifecycleScope.launch {
                        lifecycle.withResumed {
                            adFlyweight.show(
                                this@RewardAdActivity,
                                binding.adContainer,
                                object : AdEventListener {
                                    override fun onAdShown() {
                                        with(Analytics.EventTracker) {
                                            trackShow(adCodePrefix + Strings.StringDecoder.decode("", ""))
                                        }
                                    }

                                    override fun onAdDismissed() {
                                        with(Analytics.EventTracker) {
                                            trackError(adCodePrefix + Strings.StringDecoder.decode("", ""))
                                        }
                                    }

                                    override fun onAdError(adError: ApiError) {
                                        with(Analytics.EventTracker) {
                                            trackError(adCodePrefix + Strings.StringDecoder.decode("", ""))
                                        }
                                        finishWithResult()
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
                                        ArgumentChecker.check("", "", uuid, "", "", adId, "", "", requestId)
                                        with(Analytics.EventTracker) {
                                            trackReward(adCodePrefix + Strings.StringDecoder.decode("", ""))
                                        }

                                        finishWithResult()
                                    }
                                })
                        }
                    }
                }

                override fun onTimeout() {
                    with(Analytics.EventTracker) {
                        trackClose(adCodePrefix + Strings.StringDecoder.decode("", ""))
                    }
                    finishWithResult()
                }
            },
            lifecycleScope)
    }

    class BackPressCallback : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
        }
    }

    fun finishWithResult() {
        setResult(1012)
        finish()
    }
}
