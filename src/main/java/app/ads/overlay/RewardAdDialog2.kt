/*
 * Shows a full-screen coin-reward dialog that the user cannot cancel by tapping outside or
 * pressing back. Its reward button loads a rewarded ad in slot 2000, with the fragment itself
 * acting as that ad's AdCallback and AdEventListener. A paid reward is reported through
 * TaskManagerImpl, and the coin count updates only when an AdCompletionMessage arrives whose uuid
 * matches taskPosition. A second ad in slot 1041 is handled by an anonymous callback inside
 * adContainer. Dismissal plays a shrink animation first, and onDismiss then posts CoinAmount and
 * Placeholder events.
 */
package app.ads.overlay

import ads.action.EventTracker

import ads.flyweight.AdEventListener
import ads.flyweight.AdLoader as AdRenderer
import animation.createDialogEnterAnimator
import animation.createHandWaveAnimator
import animation.createPressAnimator
import android.animation.Animator
import android.animation.ValueAnimator
import android.content.DialogInterface
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.ad.callback.AdCallback
import app.ad.callback.AdLoader
import app.ads.overlay2.animateText
import app.reward.task.AdRecord
import app.task.CoinAmount
import app.task.TaskManagerImpl
import app.wallet.Placeholder
import com.b.w.mobile.ui.core.R
import databinding.RewardAdListener
import app.util3.StringDecoder
import Efff7f546fE.ApiError
import eventbus.EventBus
import eventbus.EventBusProvider
import app.reward.AdCompletionMessage
import statusbar.StatusBarUtils
import app.util.ToastUtils
import app.util.ViewUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RewardAdDialog2 : BindingDialogFragment<RewardAdListener>(), AdCallback,
    AdEventListener {

    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getDimAmount(): Float = 0.0f
    override fun getTrackingName(): String =
        StringDecoder.decode("", "")

    /**
     * Starts from the argument and is replaced by the coins of a matching completion message;
     * onDismiss posts whatever value it holds at that moment.
     */
    private var coinNum: Int = 0
    private var taskPosition: String = ""

    companion object {
        /**
         * Create the dialog through this factory, because setupViews reads these same argument
         * keys; a null taskPosition is replaced by a default in setupViews.
         */
        fun newInstance(coinNum: Int, taskPosition: String? = null): RewardAdDialog2 {
            return RewardAdDialog2().apply {
                arguments = Bundle().apply {
                    putInt(StringDecoder.decode("", ""), coinNum)
                    putString(StringDecoder.decode("", ""), taskPosition)
                }
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): RewardAdListener {
        return RewardAdListener.inflate(inflater, container, false)
    }

    override fun setupViews() {
        // Bundle.getInt already yields 0 for a missing key, so the elvis fallback only matters
        // when arguments itself is null.
        coinNum = arguments?.getInt(StringDecoder.decode("", "")) ?: 0
        taskPosition = arguments?.getString(StringDecoder.decode("", "")) ?: StringDecoder.decode("", "")

        setCanceledOnTouchOutside(false)
        isCancelable = false
        val scaleYAnimator = createPressAnimator(binding.rewardButton)
        val rotationAnimator = createHandWaveAnimator(binding.starLeft, binding.starRight)
        val showAnimator = createDialogEnterAnimator(binding.layer)
        showAnimator.addListener(object : Animator.AnimatorListener {

            override fun onAnimationStart(animation: Animator) {
            }

            // The looping press and wave animations, and the fetch for slot 2000 (the slot the
            // reward button loads), begin only after the enter animation finishes.
            override fun onAnimationEnd(animation: Animator) {
                scaleYAnimator.start()
                rotationAnimator.start()
                AdLoader.instance.fetchAdIdForSlot(2000)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        showAnimator.start()

        // After a 250 ms delay the dismiss button appears and coinText counts up from 0 over 1200
        // ms.
        lifecycleScope.launch {
            delay(250)
            ViewUtils.setVisible(binding.dismissButton)
            // The end value shown is the result of TaskManagerImpl.calculate, not coinNum itself.
            val animValue = TaskManagerImpl.calculate(coinNum.toFloat())
            binding.coinText.animateText(
                startValue = 0f,
                endValue = animValue,
                duration = 1200
            )
        }

        // ignore taps that come within 700 ms of the last handled one
        var lastClickTime = 0L
        binding.rewardButton.setOnClickListener {
            // For example, a tap at 1000 ms is handled and stores 1000, a tap at 1500 ms is
            // ignored because only 500 ms have passed, and a tap at 1800 ms is handled again.
            if (SystemClock.elapsedRealtime() - lastClickTime > 700L) {
                lastClickTime = SystemClock.elapsedRealtime()
                requestDismissConfirm()
                // Passes the fragment as the callback, so its own onAdLoaded, onAdError and
                // onTimeout receive the result of this load.
                AdLoader.instance.loadAd(2000, 0, 0, this, lifecycleScope)
            }
        }
        binding.dismissButton.setOnClickListener { dismissAllowingStateLoss() }

        // This slot-1041 load uses a width taken from a dimension resource; its container is shown
        // on load and hidden again on an ad error or reward.
        AdLoader.instance.loadAd(
            1041,
            resources.getDimension(R.dimen.FqFqqq797q7).toInt(),
            0,
            object : AdCallback {
                override fun onAdLoaded(adFlyweight: AdRenderer) {
                    ViewUtils.setVisible(binding.adContainer)
                    adFlyweight.show2(requireActivity(), binding.adContainer, object : AdEventListener {
                        override fun onAdError(adError: ApiError) {
                            ViewUtils.setGone(binding.adContainer)
                        }

                        override fun onAdDismissed() {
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
                            ViewUtils.setGone(binding.adContainer)
                        }

                        override fun onAdShown() {
                        }
                    })
                }

                override fun onTimeout() {
                }
            }, lifecycleScope
        )

        // The subscription is bound to this fragment's lifecycle at STARTED and delivered on
        // Main.immediate; messages for other task uuids are ignored.
        EventBusProvider.get(EventBus::class.java).subscribe(
            this,
            AdCompletionMessage::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false
        ) { taskCompletedMessage: AdCompletionMessage ->
            if (taskCompletedMessage.uuid == taskPosition) {
                // Changes the dialog's state first, then after 250 ms adopts the server-sent coin
                // count and re-runs the count-up over 1000 ms.
                requestClose()
                requestAffirm()
                lifecycleScope.launch {
                    delay(250)
                    coinNum = taskCompletedMessage.coins
                    val animValue = TaskManagerImpl.calculate(coinNum.toFloat())
                    binding.coinText.animateText(
                        startValue = 0f,
                        endValue = animValue,
                        duration = 1000
                    )
                }
            }
        }
    }

    override fun onAdShown() {
    }

    /**
     * Runs when the reward-button ad is ready; the ad is shown over rootLayout with the fragment
     * as listener, so onReward and onAdDismissed come back here.
     */
    override fun onAdLoaded(adFlyweight: AdRenderer) {
        requestAffirm()
        adFlyweight.show2(requireActivity(), binding.rootLayout, this)
    }

    override fun onAdDismissed() {
        // Once the rewarded ad closes, slot 1040 is refreshed with a size from a dimension
        // resource.
        AdLoader.instance.refreshAd(1040, resources.getDimension(R.dimen.Gwww8575wwG).toInt(), 0)
    }

    /**
     * Both failure paths, error and timeout, show a toast and call requestAffirm, so the dialog
     * leaves its waiting state even without a reward.
     */
    override fun onAdError(adError: ApiError) {
        ToastUtils.showToast(StringDecoder.decode("", ""))
        requestAffirm()
    }

    override fun onTimeout() {
        ToastUtils.showToast(StringDecoder.decode("", ""))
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
        // Only logs and reports an AdRecord built from the reward fields (requestId is not
        // included); coinNum is not changed here but by the later AdCompletionMessage.
        EventTracker.logEvent(StringDecoder.decode("", ""))
        TaskManagerImpl.reportTask(
            taskPosition,
            AdRecord(uuid, slotId, platformId, adId, price, adActivityTime)
        )
    }

    /**
     * Hides the dismiss button so it cannot be tapped again mid-animation, shrinks layer from full
     * size to zero over 300 ms, and performs the real dismiss only when that animation ends.
     */
    override fun dismissAllowingStateLoss() {
        ViewUtils.setGone(binding.dismissButton)
        ValueAnimator.ofFloat(1.0f, 0.0f).apply {
            addUpdateListener { animation ->
                val scale = animation.animatedValue as Float
                binding.layer.scaleX = scale
                binding.layer.scaleY = scale
            }
            duration = 300
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    super@RewardAdDialog2.dismissAllowingStateLoss()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            start()
        }
    }

    /**
     * Notifies rewardListener, then posts the current coinNum and a Placeholder on the EventBus
     * with zero delay, before the superclass finishes the dismiss.
     */
    override fun onDismiss(dialog: DialogInterface) {
        rewardListener?.onReward()
        val coinAmount = CoinAmount(coinNum)
        EventBusProvider.get(EventBus::class.java).post(CoinAmount::class.java.name, coinAmount, 0L)
        val placeholder = Placeholder()
        EventBusProvider.get(EventBus::class.java).post(Placeholder::class.java.name, placeholder, 0L)
        super<BindingDialogFragment>.onDismiss(dialog)
    }

    override fun onResume() {
        super.onResume()
        // Reapplies the light status bar mode on every resume.
        StatusBarUtils.setLightMode(requireActivity(), true)
    }
}
