package app.ads

import ads.action.EventTracker
import Efff7f546fE.ApiError
import app.ad.callback.AdCallback
import app.ad.callback.AdLoader
import app.config.AppConfigManager
import app.config.AppLifecycleTracker
import databinding.AdSplashBinding
import ads.flyweight.AdEventListener
import ads.flyweight.AdLoader as AdProvider
import logging.logError
import app.ads.overlay.OverlayState
import app.reward.task.AdRecord
import app.task.TaskManagerImpl
import app.util.CountdownHelper
import app.util.showToast
import app.util.setGone
import app.util.setInvisible
import app.util.setVisible
import android.animation.Animator
import android.animation.ValueAnimator
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.createPromoDialog
import com.b.w.mobile.ui.core.showVariantDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AdSplashDialog : BaseBindingPage<AdSplashBinding>() {
    private val adDialog by lazy { createPromoDialog() }
    private var pulseAnimator: Animator? = null

    override fun getGravity(): Int {
        return Gravity.TOP
    }

    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getDimAmount(): Float {
        return 0.9f
    }

    override fun getTrackingName(): String {
        return Pr9rPrr657r.A920qAq7qqq_2.A3c916ccAcc("", "")
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): AdSplashBinding {
        return AdSplashBinding.inflate(inflater, container, false)
    }

    override fun setupViews() {
        setCanceledOnTouchOutside(false)
        isCancelable = false

        lifecycleScope.launch {
            binding.progressView.setVisible()
            binding.progressIndicator.setProgress(Pr9rPrr657r.A920qAq7qqq_2.A3c916ccAcc("", ""))
            binding.progressIndicator.setRewardStatus(Pr9rPrr657r.A920qAq7qqq_2.A3c916ccAcc("", ""))
            binding.progressIndicator.updateProgressAnimator()

            delay(90)

            binding.scaleLayer.setVisible()
            val animator = ValueAnimator.ofFloat(0.35f, 1.1f, 0.9f, 1f)
            animator.duration = 750
            animator.addUpdateListener {
                binding.scaleLayer.scaleX = animator.animatedValue as Float
                binding.scaleLayer.scaleY = animator.animatedValue as Float
            }
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    binding.shimmerView.setVisible()
                    binding.shimmerView.updateShimmerAnimator()
                    createPulseAnimator(binding.pulseLayer).also { pulseAnimator = it }.start()
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            })
            animator.start()
            val animator2 = ValueAnimator.ofFloat(0f, 1f)
            animator2.duration = 150
            animator2.addUpdateListener {
                binding.introView.alpha = animator2.animatedValue as Float
                binding.priceText.alpha = animator2.animatedValue as Float
                binding.glowView.alpha = animator2.animatedValue as Float
            }
            animator2.start()
        }

        binding.priceText.text = (AppConfigManager.instance.run {
            return@run settings.current.toFloat() / settings.total
        }).toString()

        binding.closeButton.setOnClickListener {
            it.isClickable = false
            pulseAnimator?.cancel()
            binding.shimmerView.setGone()

            showAd()
        }

        // Clicks the close button automatically when the countdown ends, unless it was already used
        CountdownHelper.startCountdown(
            totalSeconds = 7,
            scope = lifecycleScope,
            onTick = {
                if (it == 0)
                    binding.countdownText.setGone()
                else
                    binding.countdownText.text = it.toString() + Pr9rPrr657r.A920qAq7qqq_2.A3c916ccAcc("", "")
            },
            onFinish = {
                if(binding.closeButton.isClickable) {
                    binding.closeButton.performClick()
                }
            }
        )

        setCanceledOnTouchOutside(false)
        isCancelable = false
    }

    override fun initData() {
        lifecycleScope.launch {
            TaskManagerImpl.instance.finishTask(true)
        }
        activity?.let { showVariantDialog(it) }
        dismissAllowingStateLoss()
    }

    private fun createPulseAnimator(vararg buttonViews: View): Animator {
        val animator = ValueAnimator.ofFloat(1f, 0.9f)
        animator.addUpdateListener {
            buttonViews.forEach { view ->
                view.scaleX = it.animatedValue as Float
                view.scaleY = it.animatedValue as Float
            }
        }
        animator.repeatMode = ValueAnimator.REVERSE
        animator.repeatCount = ValueAnimator.INFINITE
        animator.duration = 500
        return animator
    }

    fun showAd(){
        adDialog.show(requireActivity().supportFragmentManager, Pr9rPrr657r.A920qAq7qqq_2.A3c916ccAcc("", ""))
        binding.adContainer.setInvisible()

        EventTracker.trackImpression(Pr9rPrr657r.A920qAq7qqq_2.A3c916ccAcc("", ""))
        AdLoader.instance.loadAd(
            2001, 0, 0,
            object : AdCallback {
                override fun onAdLoaded(adFlyweight: AdProvider) {
                    EventTracker.trackLoad(Pr9rPrr657r.A920qAq7qqq_2.A3c916ccAcc("", ""))
                    AdLoader.instance.refreshAd(
                        1022
                    )
                    lifecycleScope.launch {
                        delay(1000)
                        AppLifecycleTracker.instance.currentActivity?.let { activity ->
                            adFlyweight.show2(
                                activity,
                                binding.adContainer,
                                object : AdEventListener {
                                    override fun onAdShown() {
                                        EventTracker.trackShown(Pr9rPrr657r.A920qAq7qqq_2.A3c916ccAcc("", ""))
                                    }

                                    override fun onAdError(adError: ApiError) {
                                        adDialog.dismissAllowingStateLoss()
                                        "".logError()
                                        "".showToast()
                                        binding.closeButton.isClickable = true
                                    }

                                    override fun onAdDismissed() {
                                        markInitialized()
                                        EventTracker.trackDismiss(Pr9rPrr657r.A920qAq7qqq_2.A3c916ccAcc("", ""))
                                        adDialog.dismissAllowingStateLoss()
                                        // Preloads the follow-up ad slots, then shows one unless the overlay is already up
                                        lifecycleScope.launch {
                                            AdLoader.instance.refreshAd(
                                                1040,
                                                activity.resources.getDimension(R.dimen.overlay_ad_view_width).toInt()
                                            )
                                            AdLoader.instance.refreshAd(
                                                1020
                                            )

                                            delay(5000)
                                            if (OverlayState.isShown()) {
                                                return@launch
                                            }
                                            EventTracker.trackImpression(Pr9rPrr657r.A920qAq7qqq_2.A3c916ccAcc("", ""))
                                            AdLoader.instance.loadAd(
                                                1022, 0, 0,
                                                object : AdCallback {
                                                    override fun onAdLoaded(adFlyweight: AdProvider) {
                                                        EventTracker.trackLoad(Pr9rPrr657r.A920qAq7qqq_2.A3c916ccAcc("", ""))
                                                        AppLifecycleTracker.instance.currentActivity?.let { activity ->
                                                            adFlyweight.show2(
                                                                activity,
                                                                binding.adContainer,
                                                                object : AdEventListener {
                                                                    override fun onAdShown() {

                                                                    }

                                                                    override fun onAdError(adError: ApiError) {

                                                                    }

                                                                    override fun onAdDismissed() {
                                                                        EventTracker.trackDismiss(Pr9rPrr657r.A920qAq7qqq_2.A3c916ccAcc("", ""))
                                                                    }
                                                                    override fun onReward(
                                                                        uuid: String,
                                                                        slotId: Int,
                                                                        platformId: Int,
                                                                        adId: String,
                                                                        price: Long,
                                                                        adActivityTime: Long,
                                                                        requestId: String
                                                                    ){
                                                                        EventTracker.trackReward(Pr9rPrr657r.A920qAq7qqq_2.A3c916ccAcc("", ""))
                                                                    }
                                                                }
                                                            )
                                                        }
                                                    }

                                                    override fun onTimeout() {

                                                    }
                                                },
                                                lifecycleScope
                                            )
                                        }
                                    }

                                    override fun onReward(
                                        uuid: String,
                                        slotId: Int,
                                        platformId: Int,
                                        adId: String,
                                        price: Long,
                                        adActivityTime: Long,
                                        requestId: String
                                    ){
                                        EventTracker.trackReward(Pr9rPrr657r.A920qAq7qqq_2.A3c916ccAcc("", ""))

                                        val id = if (price + (FirstTaskManager.AdSlotTrackerInstance.currentBid()?.price
                                                ?: 0)
                                            > 3000000L
                                        )
                                            Pr9rPrr657r.A920qAq7qqq_2.A3c916ccAcc("", "")
                                        else
                                            Pr9rPrr657r.A920qAq7qqq_2.A3c916ccAcc("", "")
                                        TaskManagerImpl.instance.serverCache.reportTask(
                                            id,
                                            AdRecord(
                                                uuid,
                                                slotId,
                                                platformId,
                                                adId,
                                                price,
                                                adActivityTime
                                            )
                                        )
                                        initData()
                                    }
                                }
                            )
                        }
                    }
                }

                override fun onTimeout() {
                    adDialog.dismissAllowingStateLoss()
                    "".logError()
                    "".showToast()
                    binding.closeButton.isClickable = true
                }
            },
            lifecycleScope
        )
    }
}
