package app.splash

import Efff7f546fE.ApiError
import app.events.AdEventSender as ADEventSender
import databinding.ActivitySplash2Binding
import statusbar.StatusBarUtils
import app.ads.overlay.OverlayState as OverlayChecker
import ads.view.PremiumCheck
import app.settings.Clock
import app.about.AdActivity
import app.ad.callback.AdCallback
import app.ad.callback.AdLoader as AdManager
import app.config.BaseDialogActivity
import app.config.ResourceViewModel
import app.launch.ProgressDriver
import app.launch.ProgressListener
import app.util3.StringDecoder
import app.video.LayoutFragment
import ads.action.EventTracker
import ads.flyweight.AdEventListener
import ads.flyweight.AdLoader
import ads.flyweight.ArgumentChecker
import neo.android.ctscroge.tjb.R

import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Intent
import android.graphics.Color
import android.os.Build

import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashActivity2 : BaseDialogActivity(), ProgressListener {
    private val splashViewModel: ResourceViewModel by viewModels()
    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivitySplash2Binding.inflate(layoutInflater)
    }

    private val progressDriver by lazy {
        ProgressDriver(this, this)
    }

    override fun onProgress(progress: Int, repeatTime: Int) {
        binding.progressBar.progress = progress
    }

    override fun pageName(): String {
        return StringDecoder.decode("", "")
    }

    override fun viewModel(): ResourceViewModel = splashViewModel

    override fun initViews() {
        EventTracker.trackPage(pageName() + intent.getStringExtra(StringDecoder.decode("", "")))
        ADEventSender.getInstance().flush()
        Clock.setAdKey(StringDecoder.decode("", ""))
        StatusBarUtils.setStatusBar(this, Color.WHITE, true)
        binding.statusText.text =
            StringDecoder.decode("", "") + getString(R.string.AA7ff865fff)
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                /*nothing*/
            }
        })
        progressDriver.start(true)
        ADEventSender.getInstance().flush()
        if (Clock.isAdEnabled() && !PremiumCheck.isPremium() && !OverlayChecker.isOverlayShowing()) {
            EventTracker.trackPage(pageName() + StringDecoder.decode("", ""))
            AdManager.getInstance().loadAd(1012, 0, 0, object : AdCallback {
                override fun onAdLoaded(adFlyweight: AdLoader) {
                    EventTracker.trackEvent(pageName() + StringDecoder.decode("", ""))
                    AdManager.getInstance().refreshAd(1020)
                    lifecycleScope.launch {
                        lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                            adFlyweight.show2(
                                this@SplashActivity2, binding.adContainer, object : AdEventListener {
                                    override fun onAdError(adError: ApiError) {
                                        EventTracker.trackFinish(pageName() + StringDecoder.decode("", ""))
                                        launchMainAfterDelay()
                                    }

                                    override fun onAdShown() {}

                                    override fun onAdClicked() {
                                        EventTracker.trackClick(pageName() + StringDecoder.decode("", ""))
                                    }

                                    override fun onAdDismissed() {
                                        EventTracker.trackFinish(pageName() + StringDecoder.decode("", ""))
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
                                        EventTracker.trackPurchase(pageName() + StringDecoder.decode("", ""))
                                        launchMainAfterDelay()
                                    }
                                })
                            progressDriver.reset()
                        }
                    }
                }

                override fun onTimeout() {
                    EventTracker.trackEvent(pageName() + StringDecoder.decode("", ""))
                    progressDriver.reset()
                    launchMainAfterDelay()
                }
            }, lifecycleScope)
        } else {
            progressDriver.reset()
            launchMainAfterDelay()
        }
    }

    override fun isEdgeToEdge(): Boolean {
        return true;
    }

    override fun createBinding(): ActivitySplash2Binding = binding

    private fun createMainIntent(): Intent {
        val intent = Intent(this, LayoutFragment::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        return intent
    }

    private fun launchMainAfterDelay() {
        lifecycleScope.launch {
            delay(300)
            val stackBuilder = TaskStackBuilder.create(this@SplashActivity2)
            val mainIntent = createMainIntent()
            val adIntent = Intent(this@SplashActivity2, AdActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            stackBuilder.addNextIntent(mainIntent)
            stackBuilder.addNextIntent(adIntent)

            val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                stackBuilder.getPendingIntent(
                    0, PendingIntent.FLAG_IMMUTABLE
                )
            } else {
                stackBuilder.getPendingIntent(
                    0, PendingIntent.FLAG_ONE_SHOT
                )
            }

            try {
                pendingIntent.send()
            } catch (e: PendingIntent.CanceledException) {
                e.printStackTrace()
            }
            finish()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        progressDriver.onDestroy()
    }
}
