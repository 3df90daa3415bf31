/*
 * Shows a full-screen reward page with the configured amount, a sound, logo animations, a date
 * line, a delayed card ad and a button that fires an intent and closes the page. Tapping the logo
 * opens a dialog and loads a reward ad in slot 2002. Reward verification on that ad cancels the
 * floating progress and leads to a splash ad in slot 1024. Recording the reward stores an AdRecord
 * and closes the page through initData. Dismissing the ad attaches a floating progress view to the
 * current activity. Slots 1020, 1024 and 1040 are requested ahead of the loads that use them.
 */
package app.ads

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import app.ad.callback.AdCallback
import app.ad.callback.AdLoader
import app.ads.databinding.AdViewBinding
import app.ads.databinding.WithdrawSuccessEvent
import app.config.AppConfigManager
import app.config.AppLifecycleTracker
import app.config.BaseBindingDialogFragment
import Efff7f546fE.ApiError
import app.reward.task.AdRecord
import app.events.AdEventSender as ServiceRegistry
import app.settings.DeviceIdProvider
import app.sound.SoundManager
import app.util.AppContext
import app.util.ViewUtils
import app.util3.StringDecoder
import app.animdialog.UiMessages
import app.response.TimeSync
import ads.action.Analytics
import ads.action.EventTracker
import ads.flyweight.AdEventListener
import ads.flyweight.AdLoader as AdRenderer
import ads.flyweight.ArgumentChecker
import app.util.ToastUtils
import app.animdialog.AdLogger
import ads.flyweight.RewardAdShower
import ads.flyweight.RewardVerifyCallback
import animation.createBreatheAnimator
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.createPromoDialog
import com.b.w.mobile.ui.core.showVariantDialog
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.config.amount

class AdPage : BaseBindingPage<WithdrawSuccessEvent>() {
    // 浮窗进度动画 (0-100)
    private val progressAnimator by lazy {
        ValueAnimator.ofInt(0, 100)
    }

    /**
     * Lazy so the same dialog instance is shown in showAdDialog and dismissed on ad dismissal,
     * error or timeout through the adDialog getter.
     */
    private val adManager by lazy {
        createPromoDialog()
    }

    /**
     * The pattern comes from StringDecoder and the locale is fixed to Locale.CHINA, whatever the
     * device locale; it formats the TimeSync value in setupViews.
     */
    private val dateFormat = SimpleDateFormat(StringDecoder.decode("", ""), Locale.CHINA)

    /*读取广告 展示激励 dialog*/
    private fun showAdDialog() {
        /*展示激励弹窗*/
        adDialog.show(
            requireActivity().supportFragmentManager,
            StringDecoder.decode("", "")
        )
        // The impression is counted before the load request, so it is recorded even when the load
        // later times out.
        Analytics.trackImpression(getTrackingName() + StringDecoder.decode("", ""))
        // Slot 2002 is requested with zero width and height, and the page's lifecycleScope is
        // passed along with the callback.
        AdLoader.instance.loadAd(2002, 0, 0, object :
            AdCallback {
            override fun onAdLoaded(adFlyweight: AdRenderer) {
                /*激励 设置达到激励后会得到的回调*/
                if (adFlyweight is RewardAdShower) {
                    adFlyweight.setRewardVerifyCallback(object :
                        RewardVerifyCallback {
                        override fun onRewardVerified() {
                            if (adViewBinding != null) {
                                /*取消浮窗进度动画 直接展示开屏广告*/
                                progressAnimator.cancel()
                                // cancel() stops the bar at whatever value it had reached, so it
                                // is set to 100 explicitly before the splash ad starts.
                                adViewBinding.progressView.setProgress(100)
                                showSplashAd()
                            }
                        }
                    })
                }
                Analytics.trackLoaded(getTrackingName() + StringDecoder.decode("", ""))
                /*预加载 开屏广告*/
                AdLoader.instance.refreshAd(1024)
                /*显示 广告*/
                lifecycleScope.launch {
                    // Runs in lifecycleScope, so if the page is destroyed during this one-second
                    // wait, the show never happens.
                    delay(1000)
                    adFlyweight.show2(
                        requireActivity(),
                        binding.adContainer,
                        object : AdEventListener {
                            override fun onAdShown() {
                                Analytics.trackSkip(getTrackingName() + StringDecoder.decode("", ""))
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
                                Analytics.trackReward(getTrackingName() + StringDecoder.decode("", ""))
                                // Six of the seven reward values are kept; requestId is not
                                // stored. Clearing ready and calling initData then closes the
                                // page, and slot 1020 is requested again.
                                FirstTaskManager.adRecord = AdRecord(
                                    uuid, slotId, platformId, adId, price, adActivityTime
                                )
                                FirstTaskManager.ready = false
                                initData()
                                AdLoader.instance.refreshAd(1020)
                            }

                            // The dialog is dismissed and the page marked initialized before the
                            // floating view goes onto the activity that is current at that moment;
                            // with no current activity nothing is attached.
                            override fun onAdDismissed() {
                                adDialog.dismissAllowingStateLoss()
                                markInitialized()
                                Analytics.trackClose(getTrackingName() + StringDecoder.decode("", ""))
                                AppLifecycleTracker.instance.currentActivity?.let { attachAdView(it) }
                            }

                            // On an error or a timeout only the dialog is closed and a message
                            // logged, so no floating view is attached and no splash ad follows.
                            override fun onAdError(adError: ApiError) {
                                adDialog.dismissAllowingStateLoss()
                                UiMessages.log(
                                    "", "", AppContext.ToastUtils
                                )
                            }
                        }
                    )
                }
            }

            override fun onTimeout() {
                adDialog.dismissAllowingStateLoss()
                UiMessages.log(
                    "", "", AppContext.ToastUtils
                )
            }
        }, lifecycleScope)
    }

    /**
     * Every Analytics and EventTracker event on this page is this name with a decoded suffix
     * appended.
     */
    override fun getTrackingName(): String {
        return StringDecoder.decode("", "")
    }

    /**
     * Inflated from the activity on first access, so the page must be attached to an activity by
     * then; attachAdView places its root on another activity's window.
     */
    private val binding2 by lazy {
        AdViewBinding.inflate(LayoutInflater.from(activity))
    }

    private val adDialog: BaseBindingDialogFragment<*>
        get() = adManager
    private val adViewBinding: AdViewBinding
        get() = binding2

    /**
     * Width and height both MATCH_PARENT, so the page covers the whole window.
     */
    override fun getWidth(): Int = WindowManager.LayoutParams.MATCH_PARENT

    override fun getHeight(): Int = WindowManager.LayoutParams.MATCH_PARENT

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        WithdrawSuccessEvent.inflate(inflater, container, false)

    override fun setupViews() {
        // 预加载广告位 1020
        AdLoader.instance.refreshAd(1020)
        val appConfigManager = AppConfigManager.instance
        val amount = appConfigManager.settings.amount
        // The amount is stored in hundredths: 12800 divides evenly and shows "128", while 1250
        // goes through the DecimalFormat as 12.5f.
        binding.amountText.text = if (amount % 100 == 0) {
            (appConfigManager.settings.amount / 100).toString()
        } else {
            val decimalFormat = DecimalFormat(StringDecoder.decode("", ""))
            decimalFormat.format(appConfigManager.settings.amount / 100f)
        }
        // Exactly 12800 picks the max-amount sound; every other amount plays the regular one.
        if (amount == 12800) {
            SoundManager.SoundPlayer2.play(R.raw.reward_max_amount)
        } else {
            SoundManager.SoundPlayer2.play(R.raw.reward_amount)
        }
        // The logo layer appears after 200 ms and then scales 0.75 → 1.1 → 1.0 over 450 ms,
        // overshooting before it settles; both axes read the same animated value.
        lifecycleScope.launch {
            delay(200)
            ViewUtils.setVisible(binding.logoLayer)
            lifecycleScope.launch {
                val animator = ValueAnimator.ofFloat(0.75f, 1.1f, 1.0f).apply {
                    duration = 450
                    interpolator = LinearInterpolator()
                    addUpdateListener { animator ->
                        binding.logoLayer.scaleX = animator.animatedValue as Float
                        binding.logoLayer.scaleY = animator.animatedValue as Float
                    }
                }
                animator.start()
            }
        }
        val breatheAnimator = createBreatheAnimator(
            binding.logoImage
        )
        breatheAnimator.start()
        // Tracks the click and builds an intent whose action starts with the package name. When
        // context is null, the safe calls skip startActivity, but the page is still dismissed.
        binding.downloadButton.setOnClickListener {
            Analytics.trackClick(getTrackingName() + StringDecoder.decode("", ""))
            val intent = Intent(context?.packageName + "" + "")
            intent.putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            intent.addCategory(StringDecoder.decode("", ""))
            context?.startActivity(intent)
            dismissAllowingStateLoss()
        }
        binding.logoImage.setOnClickListener {
            showAdDialog()
        }
        binding.dateText.text = dateFormat.format(TimeSync.instance.elapsedMillis)

        // 延迟 2 秒加载卡片广告
        lifecycleScope.launch {
            delay(2000)
            loadInterstitialAd()
        }
    }

    /**
     * Shows the variant dialog on the host activity, if there is one, and closes this page 300 ms
     * later.
     */
    override fun initData() {
        activity?.let { showVariantDialog(it) }
        lifecycleScope.launch {
            delay(300)
            dismissAllowingStateLoss()
        }
    }

    fun attachAdView(activity: Activity) {
        val decorView = activity.window.decorView
        // Only a FrameLayout decor view can take the square floating view. It is pinned left, with
        // a top margin from resources.
        if (decorView is FrameLayout) {
            try {
                val layoutParams = FrameLayout.LayoutParams(
                    activity.resources.getDimension(R.dimen.float_ad_size).toInt(),
                    activity.resources.getDimension(R.dimen.float_ad_size).toInt()
                )
                layoutParams.gravity = Gravity.LEFT
                layoutParams.topMargin =
                    activity.resources.getDimension(R.dimen.float_ad_top_margin).toInt()
                adViewBinding.root.layoutParams = layoutParams
                // A view can have only one parent, so if the root is already attached, addView
                // throws and the catch below absorbs it, leaving the view where it was.
                decorView.addView(adViewBinding.root)
                progressAnimator.apply {
                    // The bar animates 0 → 100 over 30 000 ms unless onRewardVerified cancels it
                    // first.
                    duration = 30000 // 30秒
                    addUpdateListener { animator ->
                        val progress = animator.animatedValue as Int
                        adViewBinding.progressView.setProgress(progress)
                    }
                    start()
                }
            } catch (_: Throwable) {
            }
        }
    }

    private fun loadInterstitialAd() {
        Analytics.trackImpression(getTrackingName() + StringDecoder.decode("", ""))
        // Slot 1042 uses the card width from resources and zero height. The card stays hidden
        // unless the load succeeds, and a timeout does nothing.
        AdLoader.instance.loadAd(1042, resources.getDimension(R.dimen.ad_card_width).toInt(), 0, object :
            AdCallback {
            override fun onAdLoaded(adFlyweight: AdRenderer) {
                ViewUtils.setVisible(binding.adCard)
                // Shown with no event listener, so card impressions and dismissals are not tracked
                // here; slot 1040 is then requested with the same width.
                adFlyweight.show2(requireActivity(), binding.adCard, null)
                /*预加载 广告位 1040*/
                AdLoader.instance.refreshAd(1040, resources.getDimension(R.dimen.ad_card_width).toInt())
            }

            override fun onTimeout() {
            }
        }, lifecycleScope)
    }

    /*展示开屏广告*/
    private fun showSplashAd() {
        // The event sender is flushed first, even when the DeviceIdProvider check below ends the
        // coroutine before any load.
        lifecycleScope.launch {
            ServiceRegistry.getInstance().flush()
            if (DeviceIdProvider.isEnabled()) {
                return@launch
            }

            Analytics.trackImpression(getTrackingName() + StringDecoder.decode("", ""))
            AdLoader.instance.loadAd(1024, 0, 0, object :
                AdCallback {
                override fun onAdLoaded(adFlyweight: AdRenderer) {
                    Analytics.trackLoaded(getTrackingName() + StringDecoder.decode("", ""))
                    // The splash ad goes into whatever activity is current when it loads and is
                    // dropped when there is none.
                    val activity = AppLifecycleTracker.instance.currentActivity
                    if (activity != null) {
                        adFlyweight.show2(
                            activity,
                            binding.adContainer,
                            object : AdEventListener {
                                override fun onAdShown() {
                                    Analytics.trackClose(getTrackingName() + StringDecoder.decode("", ""))
                                }

                                override fun onAdDismissed() {
                                    Analytics.trackClose(getTrackingName() + StringDecoder.decode("", ""))
                                }

                                override fun onAdError(adError: ApiError) {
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
                                    Analytics.trackReward(getTrackingName() + StringDecoder.decode("", ""))
                                }
                            }
                        )
                    }

                }

                override fun onTimeout() {
                }
            }, lifecycleScope)
        }
    }

    // Shows the loaded reward ad in the page a second after it was requested
    suspend fun showAfterDelay(adFlyweight: AdRenderer) {
        delay(1000)

        adFlyweight.show(
            requireActivity(),
            binding.layout,
            object : AdEventListener {
                override fun onAdShown() {
                    EventTracker.trackAdShow(getTrackingName() + StringDecoder.decode("", ""))
                }

                override fun onAdDismissed() {
                    adDialog.dismissAllowingStateLoss()
                    markInitialized()
                    EventTracker.trackAdClose(getTrackingName() + StringDecoder.decode("", ""))
                    // After dismissal delayedAdShow runs with this page in a fresh lifecycleScope
                    // coroutine.
                    lifecycleScope.launch { delayedAdShow(this@AdPage) }
                }

                override fun onAdError(adError: ApiError) {
                    adDialog.dismissAllowingStateLoss()
                    AdLogger.log("", "", ToastUtils)
                    // On error adView is made clickable again, so the user can retry.
                    binding.adView.isClickable = true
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
                    // Only uuid, adId and requestId from the reward are passed to the check, next
                    // to fixed literals.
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
                    EventTracker.trackAdRecord(getTrackingName() + StringDecoder.decode("", ""))
                    FirstTaskManager.lastRecord = AdRecord(
                        uuid, slotId, platformId,
                        adId, price, adActivityTime,
                    )
                    AdLoader.instance.refreshAd(1020)
                }
            })
    }
}
