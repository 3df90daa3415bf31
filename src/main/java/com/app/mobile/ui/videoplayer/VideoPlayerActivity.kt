package com.app.mobile.ui.videoplayer

import Efff7f546fE.ApiError
import ads.action.Analytics
import android.content.Intent
import android.os.CountDownTimer
import android.view.View
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.config.BaseDialogActivity
import app.config.AttachListener as DialogAttachListener
import com.b.w.mobile.ui.core.currentVariant
import databinding.VideoPlayerBinding
import ads.flyweight.AdEventListener
import ads.flyweight.AdLoader as AdFlyweight
import ads.flyweight.ArgumentChecker
import ads.flyweight.AdCloseable as ClosableAd
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ad.callback.AdCallback
import app.ad.callback.AdLoader
import app.prefs.PrefsHolder
import app.util3.Strings
import app.ui2.LayoutStyle
import app.ui2.LoadingDialogFragment2
import app.ui2.MainActivity
import statusbar.StatusBarUtils
import com.b.w.mobile.ui.core.R as CoreR

class VideoPlayerActivity : BaseDialogActivity() {

    private val viewModel: PlayerHintViewModel by viewModels()

    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        VideoPlayerBinding.inflate(layoutInflater)
    }

    override fun createBinding(): VideoPlayerBinding = binding

    override fun viewModel(): PlayerHintViewModel = viewModel

    val slides = listOf(
        LayoutStyle(R.drawable.slide_first, R.layout.item_slide),
        LayoutStyle(R.drawable.slide_second, R.layout.item_slide),
        LayoutStyle(R.drawable.slide_third, R.layout.item_slide),
    )

    private lateinit var adapter: SlideAdapter
    private var autoSlideTimer: CountDownTimer? = null
    private val autoSlideDelay = 5_000L
    private var adSlotId: Int = if (PrefsHolder.getPrefs().getBoolean(Strings.decode("", ""), true)) 1022 else 1020

    override fun initViews() {
        StatusBarUtils.setStatusBarStyle(this, true)
        if (viewModel.isBrightnessHintEnabled()) {
            lifecycleScope.launch {
                delay(1000L)
                val dialog = LoadingDialogFragment2()
                dialog.dismissListener = object : DialogAttachListener {
                    override fun attach(activity: FragmentActivity) {
                        if (viewModel.isVolumeHintEnabled()) {
                            val optDialog = NoviceOptionDialog()
                            optDialog.setNoviceOptListener(object : NoviceOptionDialog.NoviceOptListener {
                                override fun onConfirm() {
                                    optDialog.dismissAllowingStateLoss()
                                    viewModel.setKeyAutoHide(true)
                                    val newIntent = Intent(
                                        this@VideoPlayerActivity,
                                        MainActivity::class.java
                                    )
                                    optDialog.startActivity(newIntent)
                                }
                            })
                            optDialog.show(supportFragmentManager, Strings.decode("", ""))
                            dialog.lifecycleScope.launch {
                                viewModel.resetVolumeHint()
                                loadAd(Strings.decode("", ""))
                            }
                        }
                    }
                }
                dialog.show(supportFragmentManager, Strings.decode("", ""))

                delay(2000L)
                if (currentVariant() == Strings.decode("", "")) {
                    lifecycleScope.launch {
                        delay(2000L)
                        loadPrimaryAd()
                    }
                } else {
                    lifecycleScope.launch {
                        delay(2000L)
                        loadFallbackAd(Strings.decode("", ""))
                    }
                }
            }
        }

        adapter = SlideAdapter(this, slides)
        binding.pager.adapter = adapter

        binding.pager.post { syncIndicators() }

        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                drawIndicators(position, slides.size)
                restartAutoSlide()
            }
        })

        binding.closeButton.setOnClickListener { onCloseClicked(it) }

        restartAutoSlide()
    }

    private fun loadAd(keySuffix: String) {
        AdLoader.getInstance().loadAd(
            adSlotId,
            adFallOutCallback = object : AdCallback {
                override fun onAdLoaded(adFlyweight: AdFlyweight) {
                    Analytics.trackEvent(pageName().plus('_').plus(keySuffix))
                    viewModel.resetBrightnessHint()
                    AdLoader.getInstance().preloadAd(1020)
                    val container = binding.layout
                    adFlyweight.show(this@VideoPlayerActivity, parentView = container, object :
                        AdEventListener {
                        override fun onAdShown() {
                            Analytics.trackStart(pageName().plus('_').plus(keySuffix))
                        }

                        override fun onAdClicked() {
                            Analytics.trackClick(pageName().plus('_').plus(keySuffix))
                        }

                        override fun onAdError(adError: ApiError) {
                            Analytics.trackError(pageName().plus('_').plus(keySuffix))
                        }

                        override fun onAdDismissed() {}

                        override fun onReward(uuid: String, slotId: Int, platformId: Int, adId: String, price: Long, adActivityTime: Long, requestId: String) {
                            ArgumentChecker.checkArguments("", "", uuid, "", "", adId, "", "", requestId)
                            Analytics.trackPurchase(pageName().plus('_').plus(keySuffix))
                        }
                    })
                }

                override fun onTimeout() {
                    Analytics.trackEvent(pageName().plus('_').plus(keySuffix))
                }
            },
            coroutineScope = lifecycleScope,
        )
    }

    private fun loadFallbackAd(keySuffix: String) {
        AdLoader.getInstance().loadAd(
            1024,
            adFallOutCallback = object : AdCallback {
                override fun onAdLoaded(adFlyweight: AdFlyweight) {
                    Analytics.trackEvent(pageName().plus('_').plus(keySuffix))
                    viewModel.resetBrightnessHint()
                    AdLoader.getInstance().preloadAd(1020)
                    val container = binding.layout
                    adFlyweight.show(this@VideoPlayerActivity, parentView = container, object :
                        AdEventListener {
                        override fun onAdShown() {
                            Analytics.trackStart(pageName().plus('_').plus(keySuffix))
                        }

                        override fun onAdClicked() {
                            Analytics.trackClick(pageName().plus('_').plus(keySuffix))
                        }

                        override fun onAdError(adError: ApiError) {
                            Analytics.trackError(pageName().plus('_').plus(keySuffix))
                        }

                        override fun onAdDismissed() {}

                        override fun onReward(uuid: String, slotId: Int, platformId: Int, adId: String, price: Long, adActivityTime: Long, requestId: String) {
                            ArgumentChecker.checkArguments("", "", uuid, "", "", adId, "", "", requestId)
                            Analytics.trackPurchase(pageName().plus('_').plus(keySuffix))
                        }
                    })
                }

                override fun onTimeout() {
                    Analytics.trackEvent(pageName().plus('_').plus(keySuffix))
                }
            },
            coroutineScope = lifecycleScope,
        )
    }

    private fun loadPrimaryAd() {
        AdLoader.getInstance().loadAd(
            1023,
            adFallOutCallback = object : AdCallback {
                override fun onAdLoaded(adFlyweight: AdFlyweight) {
                    Analytics.trackEvent(pageName().plus(Strings.decode("", "")))
                    AdLoader.getInstance().preloadAd(1022)
                    val container = binding.layout
                    adFlyweight.show(this@VideoPlayerActivity, parentView = container, object :
                        AdEventListener {
                        override fun onAdShown() {
                            Analytics.trackStart(pageName().plus(Strings.decode("", "")))
                        }

                        override fun onAdClicked() {
                            Analytics.trackClick(pageName().plus(Strings.decode("", "")))
                            // Closable ads are closed five seconds after a click.
                            if (adFlyweight is ClosableAd) {
                                lifecycleScope.launch {
                                    delay(5_000)
                                    adFlyweight.close()
                                }
                            }
                        }

                        override fun onAdError(adError: ApiError) {
                            Analytics.trackError(pageName().plus(Strings.decode("", "")))
                            loadAd(Strings.decode("", ""))
                        }

                        override fun onAdDismissed() {}

                        override fun onReward(uuid: String, slotId: Int, platformId: Int, adId: String, price: Long, adActivityTime: Long, requestId: String) {
                            ArgumentChecker.checkArguments("", "", uuid, "", "", adId, "", "", requestId)
                            Analytics.trackPurchase(pageName().plus(Strings.decode("", "")))
                            lifecycleScope.launch {
                                delay(2_000)
                                loadAd(Strings.decode("", ""))
                            }
                        }
                    })
                }

                override fun onTimeout() {
                    Analytics.trackEvent(pageName().plus(Strings.decode("", "")))
                    loadAd(Strings.decode("", ""))
                }
            },
            coroutineScope = lifecycleScope,
        )
    }

    private fun syncIndicators() {
        val pos = binding.pager.currentItem
        drawIndicators(pos, slides.size)
    }

    private fun onCloseClicked(view: View) {
        viewModel.resetGestureHint()
        finish()
    }

    private fun advanceSlide() {
        val current = binding.pager.currentItem
        val next = current + 1
        if (next < slides.size) {
            binding.pager.setCurrentItem(next)
        } else {
            binding.pager.setCurrentItem(0)
        }
    }

    private fun restartAutoSlide() {
        autoSlideTimer?.cancel()
        autoSlideTimer = object : CountDownTimer(autoSlideDelay, 1000L) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                advanceSlide()
            }
        }.start()
    }

    private fun drawIndicators(activeIndex: Int, totalCount: Int) {
        binding.indicators.removeAllViews()

        for (idx in 0 until totalCount) {
            val dot = View(this)

            val iconRes = if (idx == activeIndex) {
                R.drawable.indicator_selected
            } else {
                R.drawable.indicator_normal
            }
            dot.setBackgroundResource(iconRes)

            val sizePx = dot.resources.getDimensionPixelSize(CoreR.dimen.indicator_size)
            val lp = LinearLayout.LayoutParams(sizePx, sizePx)

            val gapPx = dot.resources.getDimensionPixelSize(CoreR.dimen.indicator_margin)
            lp.marginStart = gapPx
            lp.marginEnd = gapPx

            dot.layoutParams = lp

            binding.indicators.addView(dot)
        }
    }

    override fun onResume() {
        super.onResume()
        if (viewModel.isAutoHideEnabled()) {
            lifecycleScope.launch {
                delay(2000L)
                viewModel.setKeyAutoHide(false)
                loadAd(Strings.decode("", ""))
            }
        }
    }

    override fun pageName(): String = Strings.decode("", "")
}
