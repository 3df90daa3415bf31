package app.ads

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.ads.databinding.RewardDialogBinding
import ads.view.PremiumCheck
import app.config.AppConfigManager
import app.config.BaseBindingDialogFragment as FollowUpDialog
import app.features.gate.FeatureGate
import app.task.TaskManagerImpl
import ads.action.Analytics
import ads.flyweight.AbstractFlyweightAd
import ads.flyweight.AdLoader as FlyweightAd
import app.ads.overlay.OverlayState
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.createPromoDialog
import com.b.w.mobile.ui.core.currentLocale
import com.b.w.mobile.ui.core.currentVariant
import com.b.w.mobile.ui.core.showVariantDialog
import app.ad.callback.AdLoader
import app.ad.callback.markUsed
import android.app.Activity
import ads.action.EventTracker
import ads.flyweight.AdEventListener
import ads.flyweight.ArgumentChecker
import app.ad.callback.AdCallback
import app.animdialog.AdLogger
import app.animdialog.UiMessages
import app.config.AppLifecycleTracker
import app.reward.task.AdRecord
import app.util.AppContext
import Efff7f546fE.ApiError
import ads.feed.BuilderUtils as AdVideoException
import ads.feed.BuilderUtils as TextUtil
import app.sound.SoundManager.SoundPlayer2
import app.util.ViewUtils.setGone
import app.util.ViewUtils.setInvisible
import app.util.ViewUtils.setVisible
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.suspendCoroutine
import app.config.stayHoldTime
import app.config.additionalAd

class RewardDialog : BaseBindingPage<RewardDialogBinding>() {
    override fun getTrackingName(): String = AAii5ii15i_2.A3c916ccAcc(StringBuilder(), "", "")

    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getGravity(): Int = Gravity.TOP
    override fun getDimAmount(): Float = 0.9f

    private val dialogLazy: FollowUpDialog<*> by lazy { createPromoDialog() }

    override fun setupViews() {
        this.setCanceledOnTouchOutside(false)
        this.isCancelable = false

        val noviceReward = AppConfigManager.instance.settings.stayHoldTime
        if (noviceReward % 100 == 0) {
            var order = FirstTaskManager.AdSlotTrackerInstance
            binding.hintText.showText(order.keyFirstDay((noviceReward / 100).toString().length), false)
        } else {
            val stayList = (noviceReward / 100f).toString().split(Pr9rPrr657r.A920qAq7qqq_2.A3c916ccAcc("", ""))
            var order = FirstTaskManager.AdSlotTrackerInstance
            binding.hintText.showText("${order.keyFirstDay(stayList[0].length)}.${order.keyFirstDay(stayList[1].length)}", false)
        }

        if (noviceReward == 12800)
            SoundPlayer2.instance.play(R.raw.rewardSound1)
        else SoundPlayer2.instance.play(R.raw.rewardSound2)

        lifecycleScope.launch {
            delay(500)
            setVisible(binding.contentView)
            ValueAnimator.ofFloat(0.2f, 1.0f)
                .apply {
                    duration = 150L
                    addUpdateListener { animation ->
                        binding.contentView.alpha = animation.animatedValue as Float
                    }

                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            binding.titleText.run {
                                // 创建缩放动画
                                ValueAnimator.ofFloat(1.0f, 1.1f)
                                    .apply {
                                        duration = 100L
                                        repeatCount = ObjectAnimator.INFINITE
                                        repeatMode = ObjectAnimator.REVERSE
                                        addUpdateListener { animatorItem ->
                                            scaleX = animatorItem.animatedValue as Float
                                            scaleY = animatorItem.animatedValue as Float
                                        }
                                        start()
                                    }
                            }

                            binding.valueText.animateValueChange(noviceReward) {
                                lifecycleScope.launch {
                                    delay(100)
                                    showRewardDialog()
                                }
                            }
                        }
                    })
                    start()
                }
        }

        binding.confirmButton.setOnClickListener {
            onCancelClicked(this, it)
        }
        this.setCanceledOnTouchOutside(false)
        this.isCancelable = false
    }

    private fun onCancelClicked(activeDialog: RewardDialog, view: View) {
        view.isClickable = false
        createPulseAnimator(binding.pulseIcon).cancel()
        setGone(binding.hintView)
        activeDialog.showRewardDialog()
    }

    override fun initData() {
        val instance = FirstTaskManager.AdSlotTrackerInstance
        val adSize = instance.currentReward()?.price ?: 0
        val adType = if (adSize > 3000000) {
            Pr9rPrr657r.A920qAq7qqq_2.A3c916ccAcc("", "")
        } else Pr9rPrr657r.A920qAq7qqq_2.A3c916ccAcc("", "")

        TaskManagerImpl.instance.serverCache.reportTask(adType, FirstTaskManager.taskTag)
        lifecycleScope.launch {
            TaskManagerImpl.instance.refresh(true)
        }
        lifecycleScope.launch {
            delay(300)
            dismissAllowingStateLoss()
        }

        activity?.let {
            showVariantDialog(it)
        }
    }

    private fun getRewardDialog(): FollowUpDialog<*> = dialogLazy

    private var rewardDialogShown = false

    fun showRewardDialog() {
        if (rewardDialogShown) return
        rewardDialogShown = true
        val activeDialog = getRewardDialog()
        activeDialog.show(requireActivity().supportFragmentManager, Pr9rPrr657r.A920qAq7qqq_2.A3c916ccAcc("", ""))

        lifecycleScope.launch {
            delay(300)
            setInvisible(binding.rootLayout)
        }

        if (currentLocale() == Pr9rPrr657r.A920qAq7qqq_2.A3c916ccAcc("", "")) {
            Analytics.trackPage(Pr9rPrr657r.A920qAq7qqq_2.A3c916ccAcc("", ""))
            lifecycleScope.launch {
                val flightAd = async { requestNoviceReward() }
                val novelAd = async { requestReward() }

                val normalAd = flightAd.await()
                val normalPrice = if (normalAd is AbstractFlyweightAd) normalAd.getPrice() else -1
                val novelResult = novelAd.await()
                val novelPrice = if (novelResult is AbstractFlyweightAd) novelResult.getPrice() else -1

                val highPrice = (AppConfigManager.instance.config?.additionalAd ?: 300) * 10000
                if (FeatureGate.isEnabled() && !PremiumCheck.isPremium() && !OverlayState.isShowing()) {
                    AdLoader.instance.refreshAd(1021)
                }
                val normalTs = normalPrice < highPrice
                val novelTs = novelPrice < highPrice
                if (normalTs && novelTs) {
                    requestRewardSlot(2005, 1026)
                } else {
                    var selectedAd = normalAd
                    if (normalPrice > novelPrice) {
                        FirstTaskManager.AdSlotTrackerInstance.slot = 2005
                    } else {
                        FirstTaskManager.AdSlotTrackerInstance.slot = 1026
                        selectedAd = novelResult
                    }

                    activity?.let {
                        Analytics.trackClick(Pr9rPrr657r.A920qAq7qqq_2.A3c916ccAcc("", ""))
                        selectedAd?.let { ad -> loadAd(ad, 1022) }
                    }
                }
            }

            return
        }

        if (currentLocale() == Pr9rPrr657r.A920qAq7qqq_2.A3c916ccAcc("", "")) {
            requestRewardSlot(2006)
        } else if (currentLocale() == Pr9rPrr657r.A920qAq7qqq_2.A3c916ccAcc("", "")) {
            requestNextSlot()
        } else requestRewardSlot()
    }

    internal fun createPulseAnimator(vararg buttonViews: View): Animator {
        return ValueAnimator.ofFloat(1.0f, 1.1f)
            .apply {
                repeatMode = ValueAnimator.REVERSE
                repeatCount = ObjectAnimator.INFINITE
                addUpdateListener { animator ->
                    val progress = animator.animatedValue as Float
                    for (item in buttonViews) {
                        item.scaleX = progress
                        item.scaleY = progress
                    }
                }
                duration = 500L
            }
    }

    private suspend fun requestReward(): FlyweightAd? {
        return suspendCoroutine { cont ->
            AdLoader.instance.loadAd(1026, 0, 0, AdLoadContinuationCallback(cont))
        }
    }

    private suspend fun requestNoviceReward(): FlyweightAd? {
        return suspendCoroutine { cont ->
            AdLoader.instance.loadAd(2005, 0, 0, AdLoadResumeCallback(cont))
        }
    }

    fun requestNextSlot(internalSlot: Int = 1022, nextSlot: Int = 2001) {
        Analytics.trackPage(AAii5ii15i_2.A3c916ccAcc(StringBuilder(), "", ""))
        AdLoader.instance.loadAd(internalSlot, 0, 0, AdLoadListener(nextSlot, this), lifecycleScope)
    }

    fun requestRewardSlot(rewardSlot: Int = 2001, internalSlot: Int = 1022) {
        Analytics.trackPage(AAii5ii15i_2.A3c916ccAcc(StringBuilder(), "", ""))
        AdLoader.instance.loadAd(rewardSlot, 0, 0, AdLoadListener(internalSlot, this), lifecycleScope)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): RewardDialogBinding {
        return RewardDialogBinding.inflate(inflater, container, false)
    }

    /**
     * Ad callback for one ad slot of the reward dialog.
     */
    class AdLoadListener(private val adSlot: Int, private val parentDialog: RewardDialog) :
            AdCallback {
        /** Called when the ad has loaded. */
        override fun onAdLoaded(adFlyweight: FlyweightAd) {
            EventTracker.logMessage(
                  TextUtil.concat(StringBuilder(), "",
                        ""
                )
            )

            AdLoader.instance.markUsed(adSlot)

            parentDialog.lifecycleScope.launch {
                parentDialog.loadAd(adFlyweight, adSlot)
            }
        }
        /** Called when loading the ad times out. */
        override fun onTimeout() {
            parentDialog.getRewardDialog().dismissAllowingStateLoss()
            UiMessages.show("", "", AppContext)
            parentDialog.binding.confirmButton.isClickable = true
        }
    }

    private suspend fun loadAd(adFlyweight: FlyweightAd, internalSlot: Int) {
        delay(1000)
        val activity = AppLifecycleTracker.instance.currentActivity ?: return
        val landscapeContainer = binding.adContainer

        adFlyweight.show(activity, landscapeContainer, object : AdEventListener {
            override fun onAdShown() {
                EventTracker.trackImpression(AdVideoException.buildMessage(StringBuilder(),"", ""))
            }

            override fun onAdDismissed() {
                getRewardDialog().dismissAllowingStateLoss()
                markInitialized()
                EventTracker.trackClose(AdVideoException.buildMessage(StringBuilder(),"", ""))
                lifecycleScope.launch {
                    showAd(activity, internalSlot)
                }
            }

            override fun onAdError(adError: ApiError) {
                getRewardDialog().dismissAllowingStateLoss()
                AdLogger.log("", "", AppContext)
                binding.confirmButton.isClickable = true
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
                ArgumentChecker.checkArguments("", "", uuid, "", "", adId, "", "", requestId)
                EventTracker.trackReward(
                    AdVideoException.buildMessage(StringBuilder(),
                        "",
                        ""
                    )
                )
                FirstTaskManager.adRecord = AdRecord(uuid, slotId, platformId, adId, price, adActivityTime)
            }
        })
    }

    private suspend fun showAd(activity: Activity, internalSlot: Int) {
        // 上报事件
        AdLoader.instance.refreshAd(
            1040,
            activity.resources.getDimension(R.dimen.Gwww8575wwG).toInt()
        )

        // 检查当前版本，匹配时直接返回
        if (currentVariant() == "") {
            return
        }

        // 延迟5秒
        delay(5000)

        if (OverlayState.isShowing()) {
            return
        }

        // 上报显示事件
        EventTracker.trackShow(AdVideoException.buildMessage(StringBuilder(),"", ""))

        // 加载广告
        AdLoader.instance.loadAd(
            internalSlot, 0, 0,
            object : AdCallback {
                override fun onAdLoaded(adFlyweight: FlyweightAd) {
                    // 上报加载完成事件
                    AdLoader.instance.refreshAd(1020)
                    EventTracker.trackLoad(AdVideoException.buildMessage(StringBuilder(),"", ""))

                    val currentActivity = AppLifecycleTracker.instance.currentActivity
                    currentActivity?.let {
                        // 获取容器
                        val landscapeContainer = binding.adContainer

                        // 显示广告
                        adFlyweight.show(it, landscapeContainer, object : AdEventListener {
                                override fun onAdShown() {
                                    EventTracker.trackClose(
                                        AdVideoException.buildMessage(StringBuilder(
                                                ), "", ""))
                                }

                                override fun onAdDismissed() {
                                    EventTracker.trackClose(AdVideoException.buildMessage(StringBuilder(),"", ""))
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
                                    ArgumentChecker.checkArguments("",
                                        "", uuid, "", "", adId, "", "", requestId)
                                    EventTracker.trackReward(AdVideoException.buildMessage(StringBuilder(),"", ""))
                                }
                            })
                    }
                }

                override fun onTimeout() {
                }
            }, lifecycleScope)
    }
}
