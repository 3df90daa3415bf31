package app.ads.overlay

import app.ad.callback.AdCallback
import ads.AdLoader
import android.animation.Animator
import android.animation.ValueAnimator
import android.content.DialogInterface
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.b.w.mobile.ui.core.R
import databinding.RewardAdBinding
import Efff7f546fE.ApiError
import app.reward.AdCompletionMessage
import eventbus.EventBusCore
import eventbus.EventBusProvider
import ads.flyweight.AdEventListener
import flyweight.AdFlyweight
import app.reward.task.AdRecord
import app.util3.Strings
import app.task.CoinAmount
import app.task.TaskManagerImpl
import app.util.ToastUtils as HintUtils
import statusbar.StatusBarUtils
import app.util.AppContext
import app.util.invisible
import app.util.visible
import app.wallet.ItemRepository
import app.wallet.Placeholder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RewardAdDialog : BindingDialogFragment<RewardAdBinding>(), AdCallback, AdEventListener {

    private var coinNum = 0
    private var taskPosition = ""

    override fun getTrackingName(): String =
        Strings.decode("", "")

    override fun getDimAmount(): Float =
        0.9F

    override fun getHeight(): Int =
        -1

    override fun getWidth(): Int =
        -1

    override fun setupViews() {
        coinNum = arguments?.getInt(Strings.decode("", "")) ?: 0
        taskPosition = arguments?.getString(Strings.decode("", "")) ?: Strings.decode("", "")

        setCanceledOnTouchOutside(false)
        isCancelable = false

        // Fade in the mask
        lifecycleScope.launch {
            binding.maskView.visible()
            ValueAnimator.ofFloat(0.1F, 1F).apply {
                duration = 300L
                addUpdateListener {
                    binding.maskView.alpha = it.animatedValue as Float
                }
                addListener(LaunchOnEndListener(this@RewardAdDialog))
            }.start()
        }

        AdLoader.instance.preload(2000)

        var lastClickTime = 0L
        binding.rewardButton.setOnClickListener {
            // Ignore taps within 700 ms of the previous one
            if (SystemClock.elapsedRealtime() - lastClickTime > 700L) {
                lastClickTime = SystemClock.elapsedRealtime()
                requestDismissConfirm()

                AdLoader.instance.loadAd(2000, callback = this, scope = lifecycleScope)
            }
        }
        binding.closeButton.setOnClickListener {
            dismissAllowingStateLoss()
        }

        EventBusProvider.get(EventBusCore::class.java).observeEvent(
            this,
            AdCompletionMessage::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false
        ) { message: AdCompletionMessage ->
            if (message.position == taskPosition) {
                requestClose()
                requestAffirm()
                lifecycleScope.launch {
                    delayedText(this@RewardAdDialog, message)
                }
            }
        }
    }

    fun loadBannerAd() {
        val w = resources.getDimension(R.dimen.ad_width).toInt()
        val h = 0
        AdLoader.instance.loadAd(1041, w, h, object : AdCallback {
            override fun onAdLoaded(adFlyweight: AdFlyweight) {
                binding.bannerContainer.visible()
                AdLoader.instance.preload(
                    1041,
                    AppContext.context!!.resources.getDimension(R.dimen.ad_width).toInt(),
                    0)
                adFlyweight.show2(requireActivity(), binding.bannerContainer,
                    RewardAdListener(this@RewardAdDialog)
                )
            }
            override fun onTimeout() = Unit
        }, lifecycleScope)
    }

    fun observeAdFlow() {
        lifecycleScope.launch {
            ItemRepository.instance.flow.collect(Typewriter(this@RewardAdDialog))
        }
    }

    fun observeTasks() {
        lifecycleScope.launch {
            ItemRepository.instance.flow.collect(wheelSpinner(this@RewardAdDialog))
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): RewardAdBinding {
        return RewardAdBinding.inflate(inflater, container, false)
    }

    override fun dismissAllowingStateLoss() {
        binding.closeButton.invisible()
        ValueAnimator.ofFloat(1f, 0f).apply {
            addUpdateListener {
                val f = it.animatedValue as Float
                binding.rewardAdLayout.scaleX = f
                binding.rewardAdLayout.scaleY = f
            }
            duration = 300L
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) = Unit
                override fun onAnimationEnd(animation: Animator) {
                    super@RewardAdDialog.dismissAllowingStateLoss()
                }
                override fun onAnimationCancel(animation: Animator) = Unit
                override fun onAnimationRepeat(animation: Animator) = Unit
            })
        }.start()
    }

    override fun onDismiss(dialog: DialogInterface) {
        rewardListener?.onReward()

        val coinAmount = CoinAmount(coinNum)
        val e = EventBusProvider.get(EventBusCore::class.java)
        e.postEvent(CoinAmount::class.java.name, coinAmount, 0L)
        val placeholder = Placeholder()
        val e1 = EventBusProvider.get(EventBusCore::class.java)
        e1.postEvent(Placeholder::class.java.name, placeholder, 0L)
        val noviceFlag = NoviceFlag(false)
        val e2 = EventBusProvider.get(EventBusCore::class.java)
        e2.postEvent(NoviceFlag::class.java.name, noviceFlag, 0L)

        super.onDismiss(dialog)
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtils.setLightStatusBar(requireActivity(), true)
    }

    override fun onAdLoaded(adFlyweight: AdFlyweight) {
        requestAffirm()
        binding.loadingView.invisible()
        adFlyweight.show2(requireActivity(), binding.rewardAdLayout, this)
    }

    override fun onAdShown() {
        AdLoader.instance.preload(
            1040,
            resources.getDimension(R.dimen.ad_width).toInt(),
            0
        )
    }

    override fun onAdError(adError: ApiError) {
        HintUtils.show(Strings.decode("", ""))
        requestAffirm()
    }

    override fun onTimeout() {
        HintUtils.show(Strings.decode("", ""))
        requestAffirm()
    }

    override fun onRewardVerified(
        uuid: String,
        slotId: Int,
        platformId: Int,
        adId: String,
        price: Long,
        adActivityTime: Long,
        requestId: String
    ) {
        showHint(Strings.decode("", ""))
        TaskManagerImpl.reportTask(
            taskPosition,
            AdRecord(uuid, slotId, platformId, adId, price, adActivityTime)
        )
        observeAdFlow()
        observeTasks()
    }

    override fun onAdClicked() = Unit

    companion object {
        fun newInstance(coinNum: Int, taskPosition: String? = null): RewardAdDialog {
            val dialog = RewardAdDialog()
            val bundle = Bundle()
            bundle.putInt(Strings.decode("", ""), coinNum)
            bundle.putString(Strings.decode("", ""), taskPosition)
            dialog.arguments = bundle
            return dialog
        }
    }
}
