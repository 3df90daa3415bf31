package app.ui2

import ads.action.Analytics
import ads.flyweight.AdEventListener
import ads.flyweight.ArgumentChecker as AdEventLogger
import ads.flyweight.AdLoader as AdsFlyweight
import ads.view.PremiumCheck
import app.ad.callback.AdCallback
import app.ad.callback.AdLoader
import app.ads.overlay.OverlayState as OverlayManager
import Efff7f546fE.ApiError
import app.config.BaseDialogActivity
import app.config.ResourceViewModel
import app.databinding.ActivityMainBinding
import app.prefs.PrefsHolder
import app.events.AdEventSender as ServiceRegistry
import app.settings.Clock
import statusbar.StatusBarUtils
import app.util.ViewUtils
import app.util3.Strings

import android.content.Intent
import android.view.inputmethod.InputMethodManager

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MainActivity : BaseDialogActivity() {
    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ActivityMainBinding.inflate(layoutInflater) }
    private val viewModel: ResourceViewModel by viewModels()

    override fun initViews() {
        StatusBarUtils.setLightStatusBar(this, true)
        binding.btnClose.setOnClickListener { finish() }
        binding.btnDetailA.setOnClickListener {
            Intent(this, PinActivity::class.java).also {
                it.putExtra(Strings.decode("", ""), Strings.decode("", ""))
                startActivity(it)
            }
        }
        binding.btnDetailB.setOnClickListener {
            Intent(this, PinActivity::class.java).also {
                it.putExtra(Strings.decode("", ""), Strings.decode("", ""))
                startActivity(it)
            }
        }
        binding.btnDetailC.setOnClickListener {
            Intent(this, PinActivity::class.java).also {
                it.putExtra(Strings.decode("", ""), Strings.decode("", ""))
                startActivity(it)
            }
        }
        ServiceRegistry.getService().preload()

        // Load quảng cáo sau ~2 giây
        if (Clock.isAdAllowed() && !PremiumCheck.isPremium() && !OverlayManager.isShowing()) {
            lifecycleScope.launch {
                delay(2000)
                showInterstitialAd()
            }
        }
    }

    /**
     * Interstitial ad, shown in the screen's root layout once loaded
     */
    private fun showInterstitialAd() {
        AdLoader.getInstance().loadAd(
            1020,
            adFallOutCallback = object : AdCallback {
                override fun onAdLoaded(adFlyweight: AdsFlyweight) {
                    // Hide the keyboard before the ad is shown
                    val inputMethodManager = getSystemService(Strings.decode("", "")) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(
                        binding.adContainer.windowToken,
                        InputMethodManager.HIDE_NOT_ALWAYS
                    )
                    Analytics.trackShow("${pageName()}${Strings.decode("", "")}")
                    adFlyweight.show2(
                        this@MainActivity,
                        binding.adContainer,
                        object : AdEventListener {
                            override fun onAdShown() {
                                Analytics.trackImpression("${pageName()}${Strings.decode("", "")}")
                            }

                            fun onAdOpened() {
                                Analytics.trackImpression("${pageName()}${Strings.decode("", "")}")
                            }

                            override fun onAdError(adError: ApiError) {
                            }

                            override fun onAdDismissed() {}

                            override fun onReward(
                                uuid: String,
                                slotId: Int,
                                platformId: Int,
                                adId: String,
                                price: Long,
                                adActivityTime: Long,
                                requestId: String
                            ) {
                                AdEventLogger.log("", "", uuid, "", "", adId, "", "", requestId)
                                Analytics.trackDismiss("${pageName()}${Strings.decode("", "")}")
                                AdLoader.getInstance().refreshAd(1020)
                            }
                        }
                    )
                }

                override fun onTimeout() {
                }
            },
            coroutineScope = lifecycleScope
        )
    }

    override fun pageName() = Strings.decode("", "")

    override fun createBinding() = binding
    override fun viewModel() = viewModel

    override fun onResume() {
        super.onResume()
        if (PrefsHolder.getInstance().getString(Strings.decode("", ""), "")
                .isNullOrEmpty()
        ) {
            ViewUtils.setVisible(binding.btnDetailA)
            ViewUtils.setInvisible(binding.contentView)
        } else {
            ViewUtils.setInvisible(binding.btnDetailA)
            ViewUtils.setVisible(binding.contentView)
        }
    }
}
