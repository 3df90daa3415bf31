package app.ads.overlay

import ads.action.EventTracker
import ads.view.PremiumCheck
import ads.flyweight.AdEventListener
import ads.flyweight.AdLoader as AdFlyweight
import ads.flyweight.ArgumentChecker as AdLog
import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.timer.Interval
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ad.callback.AdCallback
import app.ad.callback.AdLoader
import Efff7f546fE.ApiError
import eventbus.EventBus
import eventbus.EventBusProvider
import logging.Logger
import app.animdialog.AdLogger
import app.reward.AdCompletionMessage
import app.reward.message.TaskChangedMessage
import app.reward.task.AdRecord
import app.task.TaskManagerImpl
import app.util.AppContextHolder
import app.util.ToastUtils
import app.util.ViewUtils
import app.util3.StringDecoder
import app.wallet.ItemRepository
import databinding.CoinRewardBinding
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CoinRewardDialog : BindingDialogFragment<CoinRewardBinding>(),
    AdCallback,
    AdEventListener {

    companion object {
        fun newInstance(
            taskPosition: String,
            novice: Boolean = false
        ): CoinRewardDialog {
            return CoinRewardDialog().apply {
                arguments = Bundle().apply {
                    putString(
                        /* key = */ StringDecoder.decode("", ""),
                        /* value = */ taskPosition
                    )
                    putBoolean(
                        /* key = */ StringDecoder.decode("", ""),
                        /* value = */ novice
                    )
                }
            }
        }
    }

    override fun getTrackingName(): String =
        StringDecoder.decode(
            /* orig = */ if (isNovice) "" else "",
            /* ref = */ ""
        )

    val taskPosition: String by lazy {
        arguments?.getString(
            /* key = */ StringDecoder.decode("", "")
        ) ?: StringDecoder.decode("", "") // 兜底值
    }

    val isNovice: Boolean by lazy {
        arguments?.getBoolean(
            /* key = */ StringDecoder.decode("", "")
        ) ?: false // 默认值 false
    }

    var pendingCoins: Int? = null

    private var firstResume = true
    val countdown: Interval by lazy {
        Interval(
            /* total = */ 4,
            /* interval = */ 1,
            /* unit = */ TimeUnit.SECONDS
        ).apply {
            subscribe(CountdownTickAction(this@CoinRewardDialog))
                .finish(CountdownFinishAction(this@CoinRewardDialog))
        }
    }

    var visible: Boolean = false
    override fun getDimAmount(): Float = 0.9f
    override fun getWidth(): Int = WindowManager.LayoutParams.MATCH_PARENT
    override fun getHeight(): Int = WindowManager.LayoutParams.MATCH_PARENT

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): CoinRewardBinding =
        CoinRewardBinding.inflate(
            /* inflater = */ inflater,
            /* parent = */ container,
            /* attachToParent = */ false
        )

    override fun setupViews() {
        visible = true
        dialog?.window?.setType(
            /* type = */ 99
        )

        collectRewards()

        lifecycleScope.launchWhenResumed {
            ViewUtils.setVisible(
                /* view = */ binding.coinIcon
            )
            ValueAnimator.ofFloat(0.1f, 1f).apply {
                duration = 300
                addUpdateListener { animator ->
                    binding.coinIcon.alpha = animator.animatedValue as Float
                }
                addListener(AnimationEndListener(this@CoinRewardDialog))
                start()
            }
        }

        AdLoader.instance.refreshAd(
            /* slotId = */ 2000
        )

        setCanceledOnTouchOutside(false)
        setCancelable(false)

        binding.confirmButton.setOnClickListener {
            onConfirmClick(it)
        }
        binding.closeButton.setOnClickListener {
            onCloseClick(it)
        }

        EventBusProvider.instance.get(EventBus::class.java)
            .subscribe(
                owner = this@CoinRewardDialog,
                tag = TaskChangedMessage::class.java.name,
                minState = Lifecycle.State.STARTED,
                context = Dispatchers.Main.immediate,
                sticky = false
            ) { _: TaskChangedMessage ->
                lifecycleScope.launch {
                    delay(timeMillis = 100L)
                    collectRewards()
                }
            }

        // 本任务完成时：若待用广告位有广告则先展示广告，否则直接发放金币
        EventBusProvider.instance.get(EventBus::class.java).subscribe(
            owner = this,
            tag = AdCompletionMessage::class.java.name,
            minState = Lifecycle.State.STARTED,
            context = Dispatchers.Main.immediate,
            sticky = false
        ) { completion: AdCompletionMessage ->
            lifecycleScope.launch {
                delay(timeMillis = 100L)
                collectRewards()
            }

            if (completion.taskPosition == taskPosition) {
                pendingCoins?.let { nextSlotId ->
                    if (AdLoader.instance.hasAd(nextSlotId, 0, 0)) {
                        AdLoader.instance.loadAd(
                            /* ad_position = */ nextSlotId, 0, 0,
                            AdFlyweightListener(this@CoinRewardDialog, completion),
                            lifecycleScope
                        )
                        return@subscribe
                    }
                }

                rewardCoins(completion.coins)
            }
        }

        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                windowFocusPollCoroutine(this@CoinRewardDialog)
            }
        }
    }


    private fun onConfirmClick(view: View) {
        view.isClickable = false
        requestDismissConfirm()
        EventTracker.trackExit(getTrackingName() + StringDecoder.decode("", ""))
        EventTracker.trackConfirm(getTrackingName() + StringDecoder.decode("", ""))

        AdLoader.instance.loadAd(
            /* ad_position = */ 2000, 0, 0,
            this,
            lifecycleScope
        )
    }

    private fun onCloseClick(view: View) {
        EventTracker.trackExit(getTrackingName() + StringDecoder.decode("", ""))
        ViewUtils.setGone(binding.closeButton)

        EventBusProvider.instance.get(EventBus::class.java).post(
            /* tag = */ NoviceFlag::class.java.name,
            /* event = */ NoviceFlag(isNovice = isNovice),
            /* delay = */ 0L
        )
        dismissAllowingStateLoss()
    }

    override fun onAdDismissed() {

    }

    override fun onAdLoaded(adFlyweight: AdFlyweight) {
        requestAffirm()
        EventTracker.trackAdLoaded(getTrackingName() + StringDecoder.decode("", ""))
        activity?.let { activity ->
            adFlyweight.show(
                /* activity = */ activity,
                /* container = */ binding.adContainer,
                /* listener = */ this
            )
        }
        AdLoader.instance.refreshAd(
            /* slotId = */ 1020
        )
        // The preloaded 1020 ad is shown before the coins are granted
        pendingCoins = 1020
    }

    override fun onAdShown() {
        EventTracker.trackImpression(getTrackingName() + StringDecoder.decode("", ""))

        AdLoader.instance.refreshAd(
            /* slotId = */ 1041,
            /* width = */ AppContextHolder.context!!.resources.getDimension(
                com.b.w.mobile.ui.core.R.dimen.banner_ad_width
            ).toInt(),
            /* height = */ 0
        )

        // 延时 5 秒后，未购买时加载 1020 广告位
        lifecycleScope.launch {
            delay(5000L)
            if (!PremiumCheck.isPremium()) {
                EventTracker.trackConfirm(getTrackingName() + StringDecoder.decode("", ""))
                AdLoader.instance.loadAd(
                    /* ad_position = */ 1020, 0, 0,
                    object : AdCallback {
                        override fun onAdLoaded(adFlyweight: AdFlyweight) {
                            activity?.let { activity ->
                                adFlyweight.show(activity, binding.adFrame, null)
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

    override fun onAdError(adError: ApiError) {
        AdLogger.log(
            /* message = */ "",
            /* module = */ "",
            ToastUtils
        )
    }

    override fun onTimeout() {
        ToastUtils.report(StringDecoder.decode("", ""))
        requestAffirm()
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
        AdLog.checkFields(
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
        EventTracker.trackReward(getTrackingName() + StringDecoder.decode("", ""))
        showHint(StringDecoder.decode("", ""))

        TaskManagerImpl.instance.reportTask(
            taskPosition,
            AdRecord(
                uuid,
                slotId,
                platformId,
                adId,
                price,
                adActivityTime
            )
        )
    }

    fun createScaleAnimator(vararg buttonViews: View): Animator {
        return ValueAnimator.ofFloat(1.0f, 1.1f).apply {
            addUpdateListener { animator ->
                val scale = animator.animatedValue as Float
                for (view in buttonViews) {
                    view.scaleX = scale
                    view.scaleY = scale
                }
            }
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            duration = 500
        }
    }

    fun rewardCoins(coinNum: Int) {
        lifecycleScope.launchWhenResumed { claimCoins(coinNum) }
    }

    fun onFocusChanged(focused: Boolean) {
        if (focused) {
            Logger.log(message = StringDecoder.decode("", ""))
            countdown.resume()
        } else {
            Logger.log(message = StringDecoder.decode("", ""))
            countdown.pause()
        }
    }

    fun showBannerAd() {
        AdLoader.instance.loadAd(
            /* slotId = */ 1041,
            /* width = */ resources.getDimension(
                com.b.w.mobile.ui.core.R.dimen.banner_ad_width
            ).toInt(),
            /* height = */ 0,
            /* listener = */ object : AdCallback {
                override fun onAdLoaded(adFlyweight: AdFlyweight) {
                    activity?.let { activity ->
                        adFlyweight.show(activity, binding.adFrame, null)
                    }
                }

                override fun onTimeout() {

                }
            },
            /* lifecycle = */ lifecycleScope
        )
    }

    fun collectRewards() {
        lifecycleScope.launch {
            ItemRepository.dao
                .observeAll()
                .collect(CoinProgressCollector(this@CoinRewardDialog))
        }
    }

    override fun onResume() {
        super.onResume()
        if (firstResume) {
            firstResume = false
        }
    }

    // The countdown ticks into the dialog's views: it ends with them
    override fun onDestroyView() {
        countdown.cancel()
        super.onDestroyView()
    }
}
