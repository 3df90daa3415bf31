/*
 * Shows a full-screen page that reveals the configured novice reward through a chain of delayed
 * animations, then offers a rewarded ad and a countdown that clicks the watch button by itself
 * when it ends. The reward amount from the config reaches amountText twice: first as a placeholder
 * built from digit counts by FirstTaskManager.slotName, then as the amount divided by
 * exchangeRate. The watch button leads to showRewardAd, which shows the adManager popup and loads
 * ad slot 2001. On reward it stores an AdRecord in FirstTaskManager and calls initData to report
 * it, finish the task and dismiss the page. watchButton.isClickable is the shared guard: the close
 * and watch paths clear it, and only a failed or timed-out ad sets it back.
 */
package app.ads

import app.ad.callback.AdCallback
import app.ad.callback.AdLoader as AdLoader2
import ads.view.PremiumCheck
import app.config.AppLifecycleTracker
import app.config.AppConfigManager
import app.config.BaseBindingDialogFragment as PopupDialogFragment
import app.databinding.PageConfig
import app.response.TimeSync
import app.reward.task.AdRecord
import app.util3.StringDecoder as StringCipher
import app.util.ToastUtils
import app.util.ViewUtils as AdRenderer
import app.util.AppUtils
import app.util.CountdownHelper
import logging.LogLevel as ToastStyle
import app.sound.SoundManager.SoundPlayer2
import app.task.TaskManagerImpl
import app.wallet.WalletManager
import ads.action.EventTracker
import Efff7f546fE.ApiError
import ads.flyweight.AdLoader
import ads.flyweight.ArgumentChecker as AdReporter
import ads.flyweight.AdEventListener as AdShowListener
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.createPopupDialog
import com.b.w.mobile.ui.core.showVariantDialog
import android.animation.Animator
import android.animation.ValueAnimator
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.Lazy
import app.config.noviceReward
import app.config.exchangeRate
import app.config.currentConfig

/**
 * The window sits at the top, fills the screen and dims what is behind it to 0.9. setupViews turns
 * off back and outside-tap cancelling, so in this class only onCloseClicked and initData dismiss
 * the page.
 */
class RewardDialog2 : BaseBindingPage<PageConfig>() {

    /**
     * The popup is built on first use by createPopupDialog. It is held as a Lazy so showRewardAd
     * shows the same instance that the ad callbacks later dismiss.
     */
    private val adManagerLazy: Lazy<PopupDialogFragment<*>> = lazy {
        createPopupDialog()
    }

    /**
     * Reading this property creates the popup if it does not exist yet. By the time any ad
     * callback reads it, showRewardAd has already shown it.
     */
    private val adManager: PopupDialogFragment<*> by adManagerLazy

    override fun getGravity() = Gravity.TOP
    override fun getWidth() = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getHeight() = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getDimAmount() = 0.9f
    /**
     * This is the tracking prefix. onCloseClicked appends another decoded string to it to name the
     * close event.
     */
    override fun getTrackingName(): String = StringCipher.decode("", "")

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): PageConfig {
        return PageConfig.inflate(inflater, container, false)
    }

    /**
     * Each call builds a new, unstarted animator. The scale runs from 1 to 1.1 in 500 ms and then
     * reverses, without end, so one full pulse in and out takes one second.
     */
    fun pulseAnimatorOf(vararg views: View): Animator {
        return ValueAnimator.ofFloat(1f, 1.1f).apply {
            addUpdateListener { animator -> applyPulseScale(views, animator) }
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            duration = 500L
        }
    }

    /**
     * The same animated value goes to both axes of every view, so each view grows evenly without
     * stretching.
     */
    private fun applyPulseScale(views: Array<out View>, animator: ValueAnimator) {
        val scale = animator.animatedValue as Float
        views.forEach { view ->
            view.scaleX = scale
            view.scaleY = scale
        }
    }

    /**
     * Clearing watchButton.isClickable first stops the countdown's end from clicking it after the
     * user has closed the page. Then the page attaches closeDismissListener, if set, to the
     * activity and finishes the task with (true, false). It dismisses while allowing state loss,
     * so a close after onSaveInstanceState does not throw.
     */
    private fun onCloseClicked(v: View) {
        EventTracker.trackEvent(getTrackingName() + StringCipher.decode("", ""))
        binding.watchButton.isClickable = false
        closeDismissListener?.attach(requireActivity())
        TaskManagerImpl.instance.finishTask(true, false)
        dismissAllowingStateLoss()
    }

    /**
     * The reveal is a timed chain. It waits 500 ms, fades in the badge over 150 ms, waits 180 ms,
     * then scales the reward layer over 450 ms. After that come the close button and the final
     * amount, and one second later, only while resumed, the pulse, the counter and a 6-step
     * countdown.
     */
    override fun setupViews() {
        setCanceledOnTouchOutside(false)
        isCancelable = false

        binding.closeButton.setOnClickListener { onCloseClicked(it) }

        // The placeholder depends only on digit counts. For 12800 coins, 12800 / 100 is 128, whose
        // text has 3 characters, so slotName(3) is shown. For amounts not divisible by 100, the
        // float quotient is split and the length of each part goes to slotName, with the two
        // results joined by a dot.
        val coins = AppConfigManager.instance.currentConfig().noviceReward
        if (coins % 100 == 0) {
            binding.amountText.setAnimatedText(FirstTaskManager.slotName((coins / 100).toString().length), false)
        } else {
            val split = (coins / 100f).toString().split(StringCipher.decode("", ""))
            binding.amountText.setAnimatedText(
                "${FirstTaskManager.slotName(split[0].length)}.${FirstTaskManager.slotName(split[1].length)}",
                false
            )
        }
        // 12800 is the only amount that plays sound_a. Every other amount plays sound_b.
        if (coins == 12800) {
            SoundPlayer2.instance.play(R.raw.sound_a)
        } else {
            SoundPlayer2.instance.play(R.raw.sound_b)
        }
        // The 500 ms wait runs on the fragment's lifecycleScope. A page destroyed before it ends
        // never starts the badge fade.
        lifecycleScope.launch {
            delay(500L)
            AdRenderer.setVisible(binding.rewardBadge)
            // The badge starts at 0.2 alpha rather than 0, so it is faintly visible on the first
            // frame after setVisible.
            ValueAnimator.ofFloat(0.2f, 1f).apply {
                duration = 150L
                addUpdateListener { animator ->
                    binding.rewardBadge.alpha = animator.animatedValue as Float
                }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    // Android also calls onAnimationEnd after a cancel, so the next stage starts
                    // whether the fade finished or was cancelled.
                    override fun onAnimationEnd(animation: Animator) {
                        lifecycleScope.launch {
                            delay(180L)
                            AdRenderer.setVisible(binding.rewardLayer)
                            // These are three keyframes: the layer grows past full size to 1.1 and
                            // settles at 1. With LinearInterpolator each half takes the same time,
                            // so the peak lands at 225 ms of the 450 ms.
                            ValueAnimator.ofFloat(0.75f, 1.1f, 1f).apply {
                                duration = 450L
                                interpolator = LinearInterpolator()
                                addUpdateListener {
                                    binding.rewardLayer.scaleX = animatedValue as Float
                                    binding.rewardLayer.scaleY = animatedValue as Float
                                }
                                addListener(object : Animator.AnimatorListener {
                                    override fun onAnimationStart(animation: Animator) {
                                    }

                                    override fun onAnimationEnd(animation: Animator) {
                                        // The close button appears only here, about 1280 ms after
                                        // setupViews (500 + 150 + 180 + 450). The user therefore
                                        // cannot close the page before the reward layer has
                                        // settled.
                                        AdRenderer.setVisible(binding.closeButton)
                                        // The same % 100 test picks the division. For multiples of
                                        // 100, coins is divided as it is, so if exchangeRate is an
                                        // integer any remainder is dropped. Otherwise coins is
                                        // turned into a Float first, so the fraction shows.
                                        if (coins % 100 == 0) {
                                            binding.amountText.animateTo(
                                                (coins / AppConfigManager.instance.currentConfig().exchangeRate).toString()
                                            )
                                        } else {
                                            binding.amountText.animateTo(
                                                (coins.toFloat() / AppConfigManager.instance.currentConfig().exchangeRate).toString()
                                            )
                                        }
                                        // launchWhenResumed pauses this block while the page is
                                        // not resumed. The one-second wait, the pulse and the
                                        // countdown therefore do not go on while the app is in the
                                        // background.
                                        lifecycleScope.launchWhenResumed {
                                            delay(1000L)
                                            pulseAnimatorOf(binding.pulseImage).start()
                                            AdRenderer.setVisible(binding.rewardCounter)
                                            binding.rewardCounter.play()
                                            AdRenderer.setVisible(binding.countdownText)
                                            // The tick lambda hides countdownText when it gets 0.
                                            // Otherwise it shows the number followed by a decoded
                                            // suffix. The trailing lambda runs when the countdown
                                            // ends.
                                            CountdownHelper.start(6, lifecycleScope, { seconds ->
                                                if (seconds == 0) {
                                                    AdRenderer.setGone(binding.countdownText)
                                                } else {
                                                    binding.countdownText.text = seconds.toString() + StringCipher.decode("", "")
                                                }
                                            }) {
                                                // Watch the ad automatically once the countdown ends
                                                val watchButton = binding.watchButton
                                                // isClickable also works as an "already acted" flag.
                                                // onCloseClicked and onWatchClicked both clear it,
                                                // so the automatic click happens only if the user
                                                // has done neither.
                                                if (watchButton.isClickable) {
                                                    watchButton.performClick()
                                                }
                                            }
                                        }
                                    }

                                    override fun onAnimationCancel(animation: Animator) {
                                    }

                                    override fun onAnimationRepeat(animation: Animator) {
                                    }
                                })
                                start()
                            }
                        }
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
                start()
            }
        }

        // This listener is registered after the chain is launched. The chain starts with a 500 ms
        // wait, so the listener is in place long before the countdown can click the button.
        binding.watchButton.setOnClickListener {
                onWatchClicked(it)
        }
        setCanceledOnTouchOutside(false)
        isCancelable = false
    }

    /**
     * Clearing isClickable on the clicked view blocks double taps and the countdown's automatic
     * click while the ad loads. Only onAdError and onTimeout in showRewardAd set it back.
     */
    private fun onWatchClicked(v: View) {
        v.isClickable = false
        val views = arrayOf(binding.pulseImage)
        pulseAnimatorOf(*views).cancel()
        // The reward counter is hidden as soon as the ad flow starts.
        AdRenderer.setGone(binding.rewardCounter)
        showRewardAd()
    }

    /**
     * This method reports FirstTaskManager.adRecord, so it expects that field to be already set.
     * The first ad's onReward sets it just before calling here.
     */
    override fun initData() {
        val currentAd = FirstTaskManager.lastAd()
        // The last ad's price picks one of two decoded task labels: a price above 3000000 picks
        // the first label. A missing ad counts as 0 and picks the second.
        val record = if ((currentAd?.price ?: 0) > 3000000) StringCipher.decode("", "") else StringCipher.decode("", "")
        val reporter = TaskManagerImpl.instance.serverCache
        reporter.reportTask(record, FirstTaskManager.adRecord)
        // Finishing the task and storing the wallet timestamp run in a coroutine. The variant
        // dialog and the dismiss below start without waiting for them.
        lifecycleScope.launch {
            TaskManagerImpl.instance.finishTask(true)
            WalletManager.setLastTime(TimeSync.instance.getElapsedMillis())
        }
        val activity = requireActivity()
        // The variant dialog is shown on the activity, and this page is dismissed 300 ms later, so
        // the two overlap briefly.
        showVariantDialog(activity)
        lifecycleScope.launch {
            delay(300L)
            dismissAllowingStateLoss()
        }
    }

    /**
     * This requests slot 1040 with a width of screen width minus banner_margin, in pixels, and a
     * height of 0. On load it makes bannerContainer visible and shows the ad there only if the
     * fragment still has an activity. A timeout does nothing, so the container keeps its previous
     * visibility.
     */
    fun loadBannerAd() {
        AdLoader2.instance.loadAd(
            1040,
            AppUtils.instance.getScreenWidth(requireActivity()) - resources.getDimension(R.dimen.banner_margin).toInt(),
            0,
            object : AdCallback {
                override fun onAdLoaded(adFlyweight: AdLoader) {
                    AdRenderer.setVisible(binding.bannerContainer)
                    activity?.let { containerActivity ->
                        adFlyweight.show2(containerActivity, binding.bannerContainer, null)
                    }
                }

                override fun onTimeout() {
                }
            },
            lifecycleScope
        )
    }

    /**
     * The adManager popup is shown before slot 2001 is requested. After 300 ms, adContainer
     * becomes invisible but keeps its layout space.
     */
    fun showRewardAd() {
        adManager.show(requireActivity().supportFragmentManager, StringCipher.decode("", ""))
        lifecycleScope.launch {
            delay(300L)
            AdRenderer.setInvisible(binding.adContainer)
        }
        EventTracker.trackPage(StringCipher.decode("", ""))
        AdLoader2.instance.loadAd(
            2001, 0, 0,
            object : AdCallback {
                override fun onAdLoaded(adFlyweight: AdLoader) {
                    EventTracker.trackStart(StringCipher.decode("", ""))
                    // Once slot 2001 has loaded, slot 1022 is refreshed. 1022 is the slot that
                    // onAdDismissed later requests for the follow-up ad.
                    AdLoader2.instance.refreshAd(1022)
                    // The ad is shown one second after loading, into whatever activity
                    // AppLifecycleTracker reports as current at that moment. If there is none,
                    // nothing is shown and no callback below runs.
                    lifecycleScope.launch {
                        delay(1000L)
                        val currentActivity = AppLifecycleTracker.instance.currentActivity
                        currentActivity?.let { shownActivity ->
                            adFlyweight.show2(
                                shownActivity,
                                binding.adContainer,
                                object : AdShowListener {
                                    override fun onAdShown() {
                                        EventTracker.trackShow(StringCipher.decode("", ""))
                                    }

                                    // This closes the popup and calls markInitialized. It then
                                    // refreshes banner slot 1040 at banner_width and slot 1020,
                                    // waits 5 s and, unless PremiumCheck reports premium, loads
                                    // slot 1022 as a follow-up ad.
                                    override fun onAdDismissed() {
                                        adManager.dismissAllowingStateLoss()
                                        markInitialized()
                                        EventTracker.trackClose(StringCipher.decode("", ""))
                                        lifecycleScope.launch {
                                            AdLoader2.instance.refreshAd(
                                                1040,
                                                shownActivity.resources.getDimension(R.dimen.banner_width).toInt()
                                            )
                                            AdLoader2.instance.refreshAd(1020)
                                            delay(5000L)
                                            // Follow-up ad unless ads are switched off
                                            if (!PremiumCheck.isPremium()) {
                                                EventTracker.trackPage(StringCipher.decode("", ""))
                                                // The follow-up ad is shown only if a current
                                                // activity exists when it loads. Its errors and
                                                // timeouts have no handling here.
                                                AdLoader2.instance.loadAd(
                                                    1022, 0, 0,
                                                    object : AdCallback {
                                                        override fun onAdLoaded(adFlyweight: AdLoader) {
                                                            EventTracker.trackStart(StringCipher.decode("", ""))
                                                            val topActivity = AppLifecycleTracker.instance.currentActivity
                                                            if (topActivity != null) {
                                                                adFlyweight.show2(
                                                                    topActivity,
                                                                    binding.adContainer,
                                                                    object : AdShowListener {
                                                                        override fun onAdShown() {
                                                                            EventTracker.trackClose(StringCipher.decode("", ""))
                                                                        }

                                                                        override fun onAdDismissed() {
                                                                            EventTracker.trackClose(StringCipher.decode("", ""))
                                                                        }

                                                                        override fun onAdError(adError: ApiError) {
                                                                        }

                                                                        // A reward from the follow-up ad is reported,
                                                                        // tracked and refreshes slot 1020. Unlike the first
                                                                        // ad's onReward, it neither sets adRecord nor calls
                                                                        // initData.
                                                                        override fun onReward(
                                                                            uuid: String,
                                                                            slotId: Int,
                                                                            platformId: Int,
                                                                            adId: String,
                                                                            price: Long,
                                                                            adActivityTime: Long,
                                                                            requestId: String
                                                                        ) {
                                                                            AdReporter.report(
                                                                                "", "", uuid, "", "", adId, "", "", requestId
                                                                            )
                                                                            EventTracker.trackRevenue(StringCipher.decode("", ""))
                                                                            AdLoader2.instance.refreshAd(1020)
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
                                    }

                                    // On failure the page is restored: the popup closes, a toast
                                    // is shown and watchButton becomes clickable again, so the
                                    // user can retry by tapping.
                                    override fun onAdError(adError: ApiError) {
                                        adManager.dismissAllowingStateLoss()
                                        ToastUtils.showToast("", "", ToastStyle.DEFAULT)
                                        binding.watchButton.isClickable = true
                                    }

                                    // The reward details are stored as an AdRecord before initData
                                    // runs, because initData reports that field. Calling initData
                                    // first would report whatever record was stored before.
                                    override fun onReward(
                                        uuid: String,
                                        slotId: Int,
                                        platformId: Int,
                                        adId: String,
                                        price: Long,
                                        adActivityTime: Long,
                                        requestId: String
                                    ) {
                                        AdReporter.report("", "", uuid, "", "", adId, "", "", requestId)
                                        EventTracker.trackRevenue(StringCipher.decode("", ""))
                                        FirstTaskManager.adRecord =
                                            AdRecord(uuid, slotId, platformId, adId, price, adActivityTime)
                                        initData()
                                    }
                                }
                            )
                        }
                    }
                }

                // A load timeout takes the same recovery as onAdError: the popup closes, a toast
                // is shown and the watch button can be tapped again.
                override fun onTimeout() {
                    adManager.dismissAllowingStateLoss()
                    ToastUtils.showToast("", "", ToastStyle.DEFAULT)
                    binding.watchButton.isClickable = true
                }
            },
            lifecycleScope
        )
    }
}
