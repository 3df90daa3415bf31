/*
 * A full-screen reward dialog that cannot be dismissed by tapping outside or pressing back. It
 * plays an entrance animation, counts down three seconds and then requests a rewarded ad for slot
 * 2001; tapping the close button first requests it right away. The adRequested flag lets only the
 * first showAd call through until onTimeout or onAdError clears it. A loaded ad is shown at least
 * two seconds after the request, and a reward reports the task and dismisses the dialog.
 */
package app.ads

import app.databinding.RewardAdBinding
import ads.flyweight.ArgumentChecker as AdArguments
import ads.flyweight.AdEventListener
import ads.flyweight.AdLoader as AdRenderer
import animation.createDialogEnterAnimator
import animation.createHandWaveAnimator
import animation.createPressAnimator
import android.animation.Animator
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.ad.callback.AdCallback
import app.ad.callback.AdLoader
import app.config.AppConfigManager
import app.config.AppLifecycleTracker
import app.config.BaseBindingDialogFragment
import Efff7f546fE.ApiError
import eventbus.EventBusProvider
import eventbus.FlowEventBus
import app.notification.Marker4
import app.reward.task.AdRecord
import app.sound.SoundManager.SoundPlayer
import app.task.TaskManagerImpl
import app.util.ToastUtils
import ads.action.EventTracker
import app.util.AppContext
import app.util.CountdownHelper
import app.util.gone
import app.util3.Strings
import com.b.w.mobile.ui.core.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.config.rewardCoins

class RewardAdDialog : BaseBindingDialogFragment<RewardAdBinding>(), AdCallback, AdEventListener {
    /**
     * Elapsed-realtime timestamp taken in showAd and read by onAdLoaded to enforce the two-second
     * minimum before showing.
     */
    private var lastShownTime = 0L
    /**
     * Set by the first showAd call and cleared only by onTimeout and onAdError; while it is true,
     * further taps and auto triggers are ignored.
     */
    private var adRequested = false
    /**
     * Set when the countdown ends; onResume reads it, so an auto-show skipped while the dialog was
     * not resumed still happens after returning.
     */
    private var pendingAutoShow = false
    override fun getDimAmount(): Float = 0f
    /**
     * -1 equals MATCH_PARENT in Android layout params.
     */
    override fun getWidth(): Int = -1
    override fun getHeight(): Int = -1
    override fun getTrackingName(): String = Strings.decrypt("", "")

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): RewardAdBinding {
        return RewardAdBinding.inflate(inflater, container, false)
    }

    override fun onAdDismissed() {
        EventTracker.trackView(Strings.decrypt("", ""))
    }

    override fun setupViews() {
        // 禁止点击外部和返回键关闭
        setCanceledOnTouchOutside(false)
        isCancelable = false

        // 入场动画
        startIntroAnimation()

        // 倒计时结束后自动展示广告
        CountdownHelper.start(
            seconds = 3,
            scope = lifecycleScope,
            onTick = { remaining ->
                binding.countdownText.text = getString(R.string.retry_countdown, remaining)
            },
            onFinish = {
                pendingAutoShow = true
                binding.countdownText.gone()
                binding.closeButton.isClickable = false
                if (isResumed) showAd(true)
            }
        )
        // Before the countdown ends a tap requests the ad as a manual show; onFinish then makes
        // the button non-clickable.
        binding.closeButton.setOnClickListener { showAd(false) }

        // 显示奖励金额
        val price = AppConfigManager.instance.settings.rewardCoins / TaskManagerImpl.instance.rewardCallback.coinRate()
        binding.priceText.text = price.toString()

        // 初始化 Lottie 动画
        binding.lottieView.setAnimation(Strings.decrypt("", ""))
        binding.lottieView.setImageAssetsFolder(Strings.decrypt("", ""))
        binding.lottieView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            // Each time the Lottie animation ends it restarts after 600 ms, so it loops with a
            // pause.
            override fun onAnimationEnd(animation: Animator) {
                lifecycleScope.launch {
                    delay(600)
                    binding.lottieView.playAnimation()
                }
            }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })

        // 播放提示音效
        SoundPlayer.play(R.raw.dialog_show)
    }

    // 倒计时已结束时，回到前台后自动展示广告
    override fun onResume() {
        super.onResume()
        // The delay runs on every resume; the ad is requested only if the countdown already
        // finished, and showAd drops the call if a request was already made.
        lifecycleScope.launch {
            delay(400)
            if (pendingAutoShow) showAd(true)
        }
    }

    fun showAd(auto: Boolean) {
        if (adRequested) return
        adRequested = true
        EventTracker.trackImpression(Strings.decrypt(if (auto) "" else "", ""))
        SoundPlayer.play(R.raw.ad_request)
        requestDismissConfirm()
        // Taken at request time so onAdLoaded can measure how long loading took.
        lastShownTime = SystemClock.elapsedRealtime()
        // Results for slot 2001 come back to this dialog through onAdLoaded, onTimeout, onAdError
        // and onReward.
        AdLoader.instance.loadAd(2001, 0, 0, this, lifecycleScope)
    }


    fun startIntroAnimation() {
        // 1. 按压动画
        val pressAnimator = createPressAnimator(binding.imageLeft)
        // 2. 手部挥动动画
        val handWaveAnimator = createHandWaveAnimator(binding.imageWaveStart, binding.imageWaveEnd)
        // 3. 缩放进入动画
        createDialogEnterAnimator(binding.layer).apply {
            addListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        // 缩放结束后，同时启动三个动画
                        pressAnimator.start()
                        handWaveAnimator.start()
                        // Both slots are refreshed once the entrance scaling finishes.
                        AdLoader.instance.refreshAd(2001)
                        AdLoader.instance.refreshAd(1020)
                        // Lottie 也开始播放
                        binding.lottieView.playAnimation()
                    }
                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                }
            )
            start()
        }
    }

    override fun onAdLoaded(adFlyweight: AdRenderer) {
        // launchWhenResumed suspends the block while the dialog is not resumed, so the ad is only
        // shown in the foreground.
        lifecycleScope.launchWhenResumed {
            // 距上次请求不足 2 秒时补足等待
            val range = SystemClock.elapsedRealtime() - lastShownTime
            // Example: if loading took 700 ms, range is 700 and the block waits 1300 ms more; a
            // load slower than 2000 ms shows at once.
            if (range < 2000) {
                delay(2000L - range)
            }
            requestAffirm()
            // Passing this dialog as listener routes the shown ad's events back to onAdShown,
            // onReward and onAdDismissed.
            adFlyweight.show2(requireActivity(), binding.adContainer, this@RewardAdDialog)
        }
    }

    override fun onAdShown() {
        EventTracker.trackExposure(Strings.decrypt("", ""))
        // The subscription lives until this dialog reaches DESTROYED and is delivered on the main
        // thread; each Marker4 event is tracked.
        EventBusProvider.get(FlowEventBus::class.java).subscribe(this, Marker4::class.java.name, Lifecycle.State.DESTROYED, Dispatchers.Main.immediate, false) { _: Marker4 ->
            EventTracker.trackImpression(Strings.decrypt("", ""))
        }
        requestAffirm()
        // Runs in lifecycleScope, so it is cancelled if the dialog is destroyed within the 10
        // seconds.
        lifecycleScope.launch {
            // 延迟10秒
            delay(10000)
            // 插屏位可用时加载并展示插屏
            AdLoader.instance.hasAd(1020, 0, 0).also {
                if (!it) return@launch
                AdLoader.instance.loadAd(1020, 0, 0, object : AdCallback {
                    override fun onTimeout() {

                    }

                    // The ad is shown in the current activity only if one is tracked, reusing the
                    // same container, with no listener.
                    override fun onAdLoaded(adFlyweight: AdRenderer) { AppLifecycleTracker.instance.currentActivity?.let { adFlyweight.show2(it, binding.adContainer, null) } }
                }, lifecycleScope)
            }
        }
    }

    override fun onTimeout() {
        requestAffirm()
        // Clearing the flag lets the close button or a later resume start a new request.
        adRequested = false
        ToastUtils.log("", "", AppContext)
    }

    override fun onReward(uuid: String, slotId: Int, platformId: Int, adId: String, price: Long, adActivityTime: Long, requestId: String) {
        AdArguments.checkArguments("", "", uuid, "", "", adId, "", "", requestId)
        EventTracker.trackSkip(Strings.decrypt("", ""))
        TaskManagerImpl.instance.incrementRewardCount()
        lifecycleScope.launchWhenResumed {
            showHint(Strings.decrypt("", ""))
            // Adds this reward price to the current bid price, or 0 when there is none, to pick
            // one of two report categories; for example 2,500,000 plus 800,000 exceeds 3,000,000
            // and takes the first branch.
            val category = (price + (FirstTaskManager.AdSlotTrackerInstance.currentBid()?.price ?: 0)).let { sum ->
                if (sum > 3_000_000L) Strings.decrypt("", "") else Strings.decrypt("", "")
            }
            TaskManagerImpl.instance.finishTask(true)
            TaskManagerImpl.instance.serverCache.reportTask(category,
                AdRecord(uuid, slotId, platformId, adId, price, adActivityTime))
            // Dismissal comes only after the task is finished and reported;
            // dismissAllowingStateLoss does not throw if the state was already saved.
            dismissAllowingStateLoss()
        }
    }

    override fun onAdError(adError: ApiError) {
        // Resetting the flag allows another showAd call after a failed load.
        adRequested = false
    }
}
