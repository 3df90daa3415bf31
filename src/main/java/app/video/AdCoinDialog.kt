package app.video

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import Efff7f546fE.ApiError
import app.ad.callback.AdCallback
import app.ad.callback.AdLoader
import app.config.BaseBindingDialogFragment
import app.databinding.DialogAdCoinBinding
import app.display.getScreenWidth
import eventbus.EventBusCore
import eventbus.EventBusProvider
import app.reward.AdCompletionMessage
import app.reward.task.AdRecord
import statusbar.StatusBarUtils
import app.task.TaskManagerImpl
import app.util.AppContext
import ads.action.EventTracker
import app.util.setGone
import app.util.setVisible
import app.util3.StringDecoder
import com.b.w.mobile.ui.core.R
import ads.flyweight.AdEventListener
import ads.flyweight.AdLoader as AdFlyweight
import ads.flyweight.ArgumentChecker.checkArguments as reportAdEvent
import ads.view.AdDialogHelper
import com.b.w.mobile.ui.core.createCoinTaskFragment as createCoinDialog

class AdCoinDialog : BaseBindingDialogFragment<DialogAdCoinBinding>(),
    AdCallback, AdEventListener {

    override fun getTrackingName(): String {
        return StringDecoder.decode("", "")
    }

    override fun getWidth() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getHeight() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getDimAmount() = 0f

    override fun inflateBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): DialogAdCoinBinding {
        return DialogAdCoinBinding.inflate(inflater, container, false)
    }

    override fun setupViews() {
        AdLoader.instance.preloadAd(2000)
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        ValueAnimator.ofFloat(0.8F, 1.1F, 1F).apply {
            addUpdateListener {
                val value = it.animatedValue as Float
                binding.coinImage.scaleX = value
                binding.coinImage.scaleY = value
                binding.coinImage.alpha = value
            }
            duration = 500
        }.start()

        lifecycleScope.launch {
            delay(500)
            ValueAnimator.ofFloat(1F, 1.2F, 1F).apply {
                // the animator is configured from inside its own update listener
                addUpdateListener {
                    val value = it.animatedValue as Float
                    binding.watchAdButton.scaleX = value
                    binding.watchAdButton.scaleY = value
                    duration = 800
                    interpolator = LinearInterpolator()
                    repeatMode = ValueAnimator.RESTART
                    repeatCount = ValueAnimator.INFINITE
                    startDelay = 300
                }
                start()
                viewAnimators += this
            }
            delay(3000)
            binding.collectButton.setVisible()
        }

        binding.watchAdButton.setOnClickListener {
            AdLoader.instance.loadAd(2000, adFallOutCallback = this, coroutineScope = lifecycleScope)
        }

        binding.openLinkButton.setOnClickListener {
            super.dismissAllowingStateLoss()
            val intent = Intent(StringDecoder.decode("", ""))
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.addCategory(StringDecoder.decode("", ""))
            AppContext.context!!.startActivity(intent)
        }

        binding.collectButton.setOnClickListener {
            binding.collectButton.setGone()
            dismissAllowingStateLoss()
        }

        EventBusProvider.instance.getViewModel(EventBusCore::class.java).observeEvent(
            this,
            AdCompletionMessage::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false
        ) { message: AdCompletionMessage ->
            if (message.type == StringDecoder.decode("", "")) {
                val slotId = rewardSlotId
                if (slotId != null && AdLoader.instance.hasAd(slotId, 0, 0)) {
                    val loadAdCallback = object : AdCallback {

                        override fun onTimeout() {

                        }

                        override fun onAdLoaded(adFlyweight: AdFlyweight) {
                            adFlyweight.show2(requireActivity(),
                                binding.adContainer,
                                object : AdEventListener {
                                    fun onAdClick() {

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
                                        reportAdEvent(
                                            "", "", uuid, "", "", adId, "", "", requestId
                                        )
                                        showCoinReward(message.coinNum)
                                    }

                                    override fun onAdDismissed() {}

                                    override fun onAdShown() {

                                    }

                                    override fun onAdError(
                                        adError: ApiError
                                    ) {

                                    }
                                })
                        }
                    }
                    AdLoader.instance.loadAd(slotId, adFallOutCallback = loadAdCallback, coroutineScope = lifecycleScope)
                } else {
                    showCoinReward(message.coinNum)
                }
            }
        }

    }

    var rewardSlotId: Int? = null

    override fun onAdLoaded(adFlyweight: AdFlyweight) {
        requestClose()
        adFlyweight.show2(
            requireActivity(), parentView = binding.adContainer, flyweightShowCallback = this@AdCoinDialog
        )
    }

    fun onAdClick() {

    }

    override fun onAdDismissed() {}

    override fun onAdShown() {
        activity?.let { act ->
            AdLoader.instance.refreshAd(
                1040,
                act.getScreenWidth(),
                resources.getDimension(R.dimen.dp_75).toInt()
            )

            when ((1..5).random()) {

                1 -> {
                    rewardSlotId = 1030
                }

                5 -> {
                    rewardSlotId = 1020
                }
            }
            rewardSlotId?.let { AdLoader.instance.preloadAd(slotId = it) }
        }
    }

    override fun onAdError(adError: ApiError) {
        EventTracker.logEvent(StringDecoder.decode("", ""))
        requestClose()
    }

    override fun onTimeout() {
        EventTracker.logEvent(StringDecoder.decode("", ""))
        requestClose()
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
        showHint(StringDecoder.decode("", ""))
        TaskManagerImpl.instance.reportTask(
            StringDecoder.decode("", ""),
            AdRecord(uuid, slotId, platformId, adId, price, adActivityTime)
        )
    }

    fun showCoinReward(coinNum: Int) {
        lifecycleScope.launchWhenResumed {
            dismissListener = null
            val dialog = createCoinDialog(coinNum)
            val fragmentManager = requireActivity().supportFragmentManager
            AdDialogHelper.showAdDialog(
                "", "", fragmentManager, "", "", dialog, fragmentManager
            )
            requestClose()
            dismissAllowingStateLoss()
        }
    }

    override fun dismissAllowingStateLoss() {
        ValueAnimator.ofFloat(1f, 0f).apply {
            addUpdateListener {
                val value = it.animatedValue as Float
                binding.coinImage.scaleX = value
                binding.coinImage.scaleY = value
                binding.coinImage.alpha = value
            }
            duration = 300
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    super@AdCoinDialog.dismissAllowingStateLoss()
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationStart(animation: Animator) {

                }
            })
            start()
        }
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtils.setLightStatusBar(requireActivity(), true)
    }

}
