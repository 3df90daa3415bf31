package app.ads

import app.config.BaseBindingDialogFragment
import ads.action.Analytics
import ads.flyweight.AdEventListener
import ads.flyweight.AdLoader as AdFlyweight
import ads.flyweight.ArgumentChecker as AdImpressionReporter
import animation.createHandWaveAnimator
import animation.createPressAnimator
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.os.Bundle
import android.os.SystemClock
import android.content.DialogInterface
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.ad.callback.AdCallback
import app.ad.callback.AdLoader
import app.ads.databinding.RewardDialogBinding
import app.ads.overlay2.TextViewUpdateListener
import app.config.AppConfigManager
import app.config.AppLifecycleTracker
import app.dialog.SpinnerDialog
import eventbus.EventBusCore
import eventbus.EventBusProvider
import app.ads.overlay.OverlayState as AppAdManager
import app.ads.overlay.AdLoader as EventPoster
import app.message.SoundEvent
import app.reward.task.AdRecord
import app.sound.SoundManager
import app.task.TaskManager
import app.task.TaskManagerImpl
import app.util.ToastUtils as ToastHelper
import app.util.AppContext
import app.util.CountdownHelper
import app.util.ToastUtils as Toaster
import app.util.ViewUtils.setGone
import app.util.ViewUtils.setInvisible
import app.util.ViewUtils.setVisible
import app.util3.Strings
import app.wallet.Placeholder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import Efff7f546fE.ApiError
import com.b.w.mobile.ui.core.R
import app.config.spinnerStyle
import app.config.rewardAmount
import app.config.getSettings

class RewardAdDialogFragment : BaseBindingDialogFragment<RewardDialogBinding>(), AdCallback,
    AdEventListener {


    private val rewardAmount: Int by lazy {
        AppConfigManager.instance.getSettings().rewardAmount
    }
    private val rewarded: Boolean by lazy {
        arguments?.getBoolean(Strings.decode("", "")) ?: false
    }
    private val progressDialog: SpinnerDialog by lazy {
        SpinnerDialog().apply {
            arguments = Bundle().apply {
                putInt(Strings.decode("", ""), AppConfigManager.instance.getSettings().spinnerStyle)
            }
        }
    }
    private var lastShownTime = 0L            // 记录加载框显示的时间（毫秒）

    companion object {
        fun newInstance(rewarded: Boolean = false): RewardAdDialogFragment {
            return RewardAdDialogFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(Strings.decode("", ""), rewarded)
                }
            }
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): RewardDialogBinding {
        val inflate = RewardDialogBinding.inflate(inflater, container, false)

        return inflate
    }

    override fun setupViews() {
        dialog?.window?.setType(99)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        createHandWaveAnimator(binding.glowImage, binding.handImage)
            .start()

        binding.watchButton.setOnClickListener { view ->
            view.isClickable = false
            Analytics.click(Strings.decode("", ""))
            SoundManager.play(R.raw.click_sound)
            progressDialog.show(requireActivity().supportFragmentManager, Strings.decode("", ""))
            lastShownTime = SystemClock.elapsedRealtime()
            Analytics.adRequest(Strings.decode("", ""))
            AdLoader.instance.loadAd(
                2001, 0, 0,
                this@RewardAdDialogFragment,
                lifecycleScope
            )
        }
        // 次要按钮：直接关闭弹窗
        binding.secondaryButton.setOnClickListener { view ->
            view.isClickable = false
            Analytics.click(Strings.decode("", ""))
            dismissAllowingStateLoss()
        }
        if (rewarded) {
            setVisible(binding.secondaryButton)
            setInvisible(binding.watchButton)

            createPressAnimator(binding.secondaryButton).start()
            val animator = ValueAnimator.ofFloat(0f, rewardAmount / 100.0f).setDuration(1500L)
            val format = Strings.decode("", "") + Strings.decode("", "") + ""
            animator.interpolator = AccelerateInterpolator()
            animator.addUpdateListener(TextViewUpdateListener(binding.amountText, format))
            animator.start()
            setGone(binding.countdownText)
            AdLoader.instance.refreshAd(
                1040,
                AppContext.context!!.resources.getDimension(R.dimen.banner_ad_height).toInt(),
                0
            )
            AdLoader.instance.refreshAd(1022)

        } else {
            createPressAnimator(binding.watchButton).start()
            val animator = ValueAnimator.ofFloat(0f, rewardAmount / 100.0f).setDuration(1500L)
            val format = Strings.decode("", "") + Strings.decode("", "") + ""
            animator.interpolator = AccelerateInterpolator()
            animator.addUpdateListener(TextViewUpdateListener(binding.amountText, format))
            animator.start()
            if (rewardAmount == 8888) {
                SoundManager.play(R.raw.reward_special_sound)
            } else {
                SoundManager.play(R.raw.reward_sound)
            }
            // 预加载主广告
            AdLoader.instance.refreshAd(2001)
            AdLoader.instance.refreshAd(1022)

            // 启动倒计时
            CountdownHelper.start(
                seconds = 3,
                scope = lifecycleScope,
                onTick = { sec ->
                    binding.countdownText.text = getString(R.string.countdown_seconds, sec)
                },
                onFinish = {
                    binding.watchButton.run {
                        if (isClickable) {
                            performClick()
                        }
                    }
                }
            )
        }
        EventBusProvider.getBus(EventBusCore::class.java)
            .observeEvent(
                this, SoundEvent::class.java.name, Lifecycle.State.STARTED, Dispatchers.Main.immediate, false
            ) { _: SoundEvent ->
                lifecycleScope.launchWhenResumed {
                    SoundManager.play(R.raw.event_sound)
                }
            }
        AdLoader.instance.loadAd(
            1040,
            resources.getDimension(R.dimen.banner_ad_height).toInt(),
            0,
            object : AdCallback {
                override fun onAdLoaded(adFlyweight: AdFlyweight) {
                    setVisible(binding.adSlot)
                    // 显示广告到 adSlot
                    activity?.let { act ->
                        adFlyweight.show(
                            act,
                            binding.adSlot,
                            null
                        )
                    }
                }

                override fun onTimeout() {}
            },
            lifecycleScope
        )
    }

    fun notifyRewarded() {
        val lastAd = FirstTaskManager.lastAd()
        val elementCode = if ((lastAd?.price
                ?: 0) > 3000000
        ) Strings.decode("", "") else Strings.decode("", "")

        TaskManagerImpl.instance.run {
            serverCache.reportTask(elementCode, FirstTaskManager.currentRecord)
        }
        setVisible(binding.secondaryButton)
        setInvisible(binding.watchButton)

        createPressAnimator(binding.secondaryButton)
            .start()
        val animator = ValueAnimator.ofFloat(0f, rewardAmount / 100.0f).setDuration(1500L)
        val format = Strings.decode("", "") + Strings.decode("", "") + ""
        animator.interpolator = AccelerateInterpolator()
        animator.addUpdateListener(TextViewUpdateListener(binding.amountText, format))
        animator.start()

        AdLoader.instance.loadAd(
            1040,
            AppContext.context!!.resources.getDimension(R.dimen.banner_ad_height).toInt(),
            0,
            object : AdCallback {
                override fun onAdLoaded(adFlyweight: AdFlyweight) {
                    setVisible(binding.adSlot)
                    // 显示广告到 adSlot
                    activity?.let { act ->
                        adFlyweight.show(
                            act,
                            binding.adSlot,
                            null
                        )
                    }
                }

                override fun onTimeout() {}
            },
            lifecycleScope
        )
        lifecycleScope.launchWhenResumed {
            TaskManagerImpl.instance.finishTask(true, false, null)
        }
        CountdownHelper.start(
            seconds = 3,
            scope = lifecycleScope,
            onTick = { },
            onFinish = {
                binding.secondaryButton.run {
                    if (isClickable) {
                        performClick()
                    }
                }
            }
        )
    }

    override fun onAdLoaded(adFlyweight: AdFlyweight) {
        Analytics.adLoaded(Strings.decode("", ""))
        lifecycleScope.launchWhenResumed {
            // 加载框至少显示 2 秒
            val elapsed = SystemClock.elapsedRealtime() - lastShownTime
            if (elapsed < 2000) {
                delay(2000 - elapsed)
            }

            if (progressDialog.isAdded) {
                progressDialog.dismissAllowingStateLoss()
            }
            activity?.let { act ->
                adFlyweight.show(
                    act, binding.adContainer, this@RewardAdDialogFragment
                )
            }
        }

    }

    override fun onAdShown() {
        Analytics.adClick(Strings.decode("", ""))
    }

    override fun onAdDismissed() {
        notifyRewarded()

        Analytics.adClose(Strings.decode("", ""))
        if (progressDialog.isAdded) {
            progressDialog.dismissAllowingStateLoss()
        }
        setGone(binding.countdownText)

        // 10 秒后若 1022 广告可用则展示
        lifecycleScope.launch {
            delay(10000)
            if (AdLoader.instance.hasAd(1022, 0, 0) && !AppAdManager.isShown()
            ) {
                Analytics.adRequest(Strings.decode("", ""))
                AdLoader.instance.loadAd(
                    1022, 0, 0, object : AdCallback {
                        override fun onAdLoaded(adFlyweight: AdFlyweight) {
                            Analytics.adLoaded(Strings.decode("", ""))
                            // 显示广告到 adContainer
                            AppLifecycleTracker.instance.currentActivity?.let { act ->
                                adFlyweight.show(
                                    act,
                                    binding.adContainer,
                                    object : AdEventListener {
                                        override fun onAdError(adError: ApiError) {
                                        }

                                        override fun onAdShown() {
                                            Analytics.adClick(Strings.decode("", ""))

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
                                            AdImpressionReporter.report(
                                                "", "",
                                                uuid,
                                                "",
                                                "",
                                                adId,
                                                "",
                                                "",
                                                requestId
                                            )
                                            Analytics.adShow(Strings.decode("", ""))
                                        }

                                        override fun onAdDismissed() {
                                            Analytics.adClose(Strings.decode("", ""))
                                            AdLoader.instance.refreshAd(1020)
                                        }

                                    })
                            }
                        }

                        override fun onTimeout() {
                            AdLoader.instance.refreshAd(1020)
                        }
                    },
                    lifecycleScope
                )
            }
        }

        binding.adSlot.removeAllViews()
        setGone(binding.adSlot)

        AdLoader.instance.refreshAd(
            1040,
            AppContext.context!!.resources.getDimension(R.dimen.banner_ad_height).toInt(),
            0
        )
        AdLoader.instance.refreshAd(1022)
    }

    override fun onAdError(adError: ApiError) {
        binding.watchButton.isClickable = true
    }

    override fun onTimeout() {
        if (progressDialog.isAdded) {
            progressDialog.dismissAllowingStateLoss()
        }
        ToastHelper.show("", "", Toaster)
        binding.watchButton.isClickable = true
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
        AdImpressionReporter.report(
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
        Analytics.adShow(Strings.decode("", ""))

        // 创建并设置当前广告
        FirstTaskManager.currentRecord =
            AdRecord(uuid, slotId, platformId, adId, price, adActivityTime)

    }

    override fun getTrackingName(): String {
        return Strings.decode("", "")
    }
    override fun getDimAmount(): Float = 0.0f

    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    override fun onDismiss(dialog: DialogInterface) {
        super<BaseBindingDialogFragment>.onDismiss(dialog)
        val event = FirstTaskPlaceholder()
        EventBusProvider.getBus(EventBusCore::class.java)
            .postEvent(FirstTaskPlaceholder::class.java.name, event, 0L)
        val placeholder = Placeholder()
        val placeholderBus = EventBusProvider.getBus(EventBusCore::class.java)
        val placeholderName = Placeholder::class.java.name
        EventPoster.loadAd("", "", placeholderName, placeholderBus, placeholderName, placeholder, 0L)

    }

}
