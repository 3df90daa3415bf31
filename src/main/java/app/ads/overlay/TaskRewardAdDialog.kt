/*
 * Shows a full-screen, non-cancelable reward dialog for one task. After an entry animation it
 * counts the coin text up from zero. The reward button loads an ad into the root layout. The ad's
 * reward callback reports the task through `TaskManagerImpl`, and a later event-bus message
 * carrying the same `taskPosition` marks the reward as given and counts the coins up further. A
 * second, independent ad fills `adContainer`. Every dismissal shrinks the dialog first, then
 * `onDismiss` posts the final `coinNum`.
 */
package app.ads.overlay

import app.util.ToastUtils

import ads.flyweight.AdEventListener
import ads.flyweight.AdLoader as AdRenderer
import animation.createDialogEnterAnimator
import animation.createHandWaveAnimator
import animation.createPressAnimator
import android.animation.ValueAnimator
import android.content.DialogInterface
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.ad.callback.AdCallback
import app.ad.callback.AdLoader
import Efff7f546fE.ApiError
import app.databinding.RewardDialogBinding
import eventbus.EventBus
import eventbus.EventBusProvider
import app.reward.AdCompletionMessage as TaskCompletedMessage
import app.reward.task.AdRecord
import app.util3.Strings
import app.task.CoinAmount
import app.task.RewardCallback
import app.task.TaskManagerImpl
import statusbar.StatusBarUtils
import app.ads.overlay2.TextViewUpdateListener
import app.util.AppContext
import app.util.ViewUtils
import app.wallet.Placeholder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TaskRewardAdDialog : BindingDialogFragment<RewardDialogBinding>(),
    AdCallback, AdEventListener, RewardCallback {

    /**
     * Starts at the argument value and grows by each matching completion's coins. `onDismiss`
     * posts whatever value it holds at that moment.
     */
    private var coinNum = 0
    /**
     * Matched against `message.uuid` to filter completion events. It is also the key passed to
     * `reportTask`.
     */
    private var taskPosition = ""
    /**
     * Set only by a matching completion event. Once true, the reward button dismisses the dialog
     * instead of loading another ad.
     */
    private var rewardGiven = false

    /**
     * Runs for the ad requested by the reward button. Passing this dialog as the listener routes
     * that ad's shown, error and reward callbacks to the overrides below.
     */
    override fun onAdLoaded(adFlyweight: AdRenderer) {
        requestClose()
        adFlyweight.show(requireActivity(), binding.rootLayout, this@TaskRewardAdDialog)
    }

    /**
     * A timeout, an ad error and a load error all follow the same path: a toast and
     * `requestClose()`. The user can then press the button again.
     */
    override fun onTimeout() {
        ToastUtils.showToast(Strings.decrypt("", ""))
        requestClose()
    }

    override fun onAdDismissed() {
    }

    /**
     * Once the ad is visible, `refreshAd` is called for 1040. The size is read from the dimension
     * resource as float pixels and truncated to Int.
     */
    override fun onAdShown() {
        AdLoader.instance.refreshAd(
            1040,
            resources.getDimension(com.b.w.mobile.ui.core.R.dimen.Gwww8575wwG).toInt(),
            0
        )
    }

    override fun onAdError(adError: ApiError) {
        ToastUtils.showToast(Strings.decrypt("", ""))
        requestClose()
    }

    override fun onError(code: Int, message: String) {
        ToastUtils.showToast(Strings.decrypt("", ""))
        requestClose()
    }

    /**
     * Coin-only rewards are ignored here. The coin count changes only through the event-bus
     * completion handler.
     */
    override fun onReward(rewardCoinNumber: Long) {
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
        showHint(Strings.decrypt("", ""))
        // The ad's identifiers are bundled into an `AdRecord` and reported under `taskPosition`.
        // `requestId` is not part of the record.
        TaskManagerImpl.instance.reportTask(taskPosition, AdRecord(uuid, slotId, platformId, adId, price, adActivityTime))
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): RewardDialogBinding {
        return RewardDialogBinding.inflate(inflater, container, false)
    }

    override fun setupViews() {
        // With no arguments, the dialog starts from 0 coins and a fallback task key.
        coinNum = arguments?.getInt(Strings.decrypt("", "")) ?: 0
        taskPosition = arguments?.getString(Strings.decrypt("", "")) ?: Strings.decrypt("", "")
        // With both off, only the close button, or the reward button after a reward, can dismiss
        // the dialog.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        val pressAnimator = createPressAnimator(binding.rewardButton)
        val waveAnimator = createHandWaveAnimator(binding.handView, binding.waveView)
        val enterAnimator = createDialogEnterAnimator(binding.scaleLayer).apply {
            addListener(object : android.animation.Animator.AnimatorListener {
                override fun onAnimationStart(p0: android.animation.Animator) {
                }

                // The looping press and wave animations and `refreshAd(2000)` begin only after the
                // entry animation ends, not at setup.
                override fun onAnimationEnd(p0: android.animation.Animator) {
                    pressAnimator.start()
                    waveAnimator.start()
                    AdLoader.instance.refreshAd(2000)
                }

                override fun onAnimationCancel(p0: android.animation.Animator) {
                }

                override fun onAnimationRepeat(p0: android.animation.Animator) {
                }
            })
        }
        enterAnimator.start()
        binding.rewardButton.setImageResource(com.b.w.mobile.ui.core.R.drawable.Eg4gEg425gg)
        // The close button appears 250 ms after setup. The coin text animates from 0 to
        // `calculate(coinNum)` over 1200 ms.
        lifecycleScope.launch {
            delay(250)
            ViewUtils.setVisible(binding.closeButton)
            val coinText = binding.coinText
            val coins = coinNum.toFloat()
            val animator = ValueAnimator.ofFloat(0f, TaskManagerImpl.instance.calculate(coins)).setDuration(1200)
            val label = Strings.decrypt("", "") + Strings.decrypt("", "") + ""
            animator.interpolator = AccelerateInterpolator()
            animator.addUpdateListener(TextViewUpdateListener(coinText, label))
            animator.start()
        }
        // Declared locally so the click lambda captures it. It is updated only when a load is
        // actually started.
        var lastClickTime = 0L
        // Example: with an accepted click at 1000 ms, a click at 1500 ms is dropped (500 ≤ 700),
        // and one at 1800 ms is accepted (800 > 700).
        binding.rewardButton.setOnClickListener {
            // Ignore clicks that come within 700 ms of the last accepted one
            if (SystemClock.elapsedRealtime() - lastClickTime > 700) {
                if (rewardGiven) {
                    dismissAllowingStateLoss()
                } else {
                    lastClickTime = SystemClock.elapsedRealtime()
                    showHint(Strings.decrypt("", ""))
                    AdLoader.instance.loadAd(2000, 0, 0,
                        this@TaskRewardAdDialog, lifecycleScope)
                }
            }
        }
        binding.closeButton.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // This second load for 1041 is separate from the reward flow. The container becomes
        // visible only on load, is hidden again on error or reward, and a timeout leaves it
        // untouched.
        AdLoader.instance
            .loadAd(
                1041,
                resources.getDimension(com.b.w.mobile.ui.core.R.dimen.Gwww8575wwG).toInt(),
                0,
                object : AdCallback {
                    override fun onAdLoaded(adFlyweight: AdRenderer) {
                        ViewUtils.setVisible(binding.adContainer)
                        adFlyweight.show(requireActivity(), binding.adContainer, object : AdEventListener {
                            override fun onAdDismissed() {
                            }

                            override fun onAdShown() {
                            }

                            override fun onAdError(adError: ApiError) {
                                ViewUtils.setGone(binding.adContainer)
                            }

                            override fun onReward(
                                uuid: String,
                                slotId: Int,
                                platformId: Int,
                                adId: String,
                                price: Long,
                                adActivityTime: Long,
                                requestId: String,
                            ) {
                                ViewUtils.setGone(binding.adContainer)
                            }
                        })
                    }

                    override fun onTimeout() {
                    }
                },
                lifecycleScope
            )
        val eventBus = EventBusProvider.instance.get(EventBus::class.java)
        // Completion messages are handled on `Main.immediate` only while the dialog is at least
        // STARTED, and only when their uuid equals `taskPosition`.
        eventBus.observeEvent(this, TaskCompletedMessage::class.java.name,
            Lifecycle.State.STARTED, Dispatchers.Main.immediate, false) { message: TaskCompletedMessage ->
            if (message.uuid == taskPosition) {
                rewardGiven = true
                binding.rewardButton.setImageResource(com.b.w.mobile.ui.core.R.drawable.EEzz4zz250z)
                binding.taskImage.setImageResource(com.b.w.mobile.ui.core.R.drawable.H432Hm7mmmm)
                requestClose()
                // The animation runs from the old total to the new one, and `coinNum` is increased
                // after the animator starts. Example: with `coinNum` 100 and `message.coins` 50,
                // the text animates from `calculate(100)` to `calculate(150)` and `coinNum`
                // becomes 150.
                lifecycleScope.launch {
                    delay(250)
                    val coinText = binding.coinText
                    val coins = coinNum.toFloat()
                    val taskManager = TaskManagerImpl.instance
                    val animator = ValueAnimator.ofFloat(
                        taskManager.calculate(coins),
                        taskManager.calculate((coinNum + message.coins).toFloat())
                    ).setDuration(1000)
                    val label = Strings.decrypt("", "") + Strings.decrypt("", "") + ""
                    animator.interpolator = AccelerateInterpolator()
                    animator.addUpdateListener(TextViewUpdateListener(coinText, label))
                    animator.start()
                    coinNum += message.coins
                }
            }
        }
    }

    /**
     * Width and height both fill the parent, so the dialog covers the screen.
     */
    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    /**
     * Zero dim leaves the content behind the dialog at full brightness.
     */
    override fun getDimAmount(): Float = 0f
    override fun getTrackingName() = Strings.decrypt("", "")

    /**
     * Every dismissal path in this class goes through here. The close button is hidden at once so
     * it cannot be tapped during the shrink.
     */
    override fun dismissAllowingStateLoss() {
        ViewUtils.setGone(binding.closeButton)
        // `scaleLayer` shrinks from 1 to 0 over 300 ms. Only when the animation ends does the
        // superclass dismissal actually run.
        ValueAnimator.ofFloat(1f, 0f).apply {
            addUpdateListener {
                val scale = it.animatedValue as Float
                binding.scaleLayer.scaleX = scale
                binding.scaleLayer.scaleY = scale
            }
            duration = 300
            addListener(object : android.animation.Animator.AnimatorListener {
                override fun onAnimationStart(p0: android.animation.Animator) {
                }

                override fun onAnimationEnd(p0: android.animation.Animator) {
                    super@TaskRewardAdDialog.dismissAllowingStateLoss()
                }

                override fun onAnimationCancel(p0: android.animation.Animator) {
                }

                override fun onAnimationRepeat(p0: android.animation.Animator) {
                }
            })
            start()
        }
    }

    /**
     * After dismissal, `rewardListener` is notified if set. Then `CoinAmount` with the final
     * `coinNum` and a `Placeholder` are posted on the event bus, with no delay, before the
     * superclass handling runs.
     */
    override fun onDismiss(dialog: DialogInterface) {
        rewardListener?.onReward()
        val coinAmount = CoinAmount(coinNum)
        val eventBusProvider = EventBusProvider.instance
        eventBusProvider.get(EventBus::class.java).postEvent(CoinAmount::class.java.name, coinAmount, 0L)
        val placeholder = Placeholder()
        eventBusProvider.get(EventBus::class.java).postEvent(Placeholder::class.java.name, placeholder, 0L)
        super<BindingDialogFragment>.onDismiss(dialog)
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume so the light status bar holds after returning from another
        // screen.
        StatusBarUtils.setLightStatusBar(requireActivity(), true)
    }

    companion object {
        /**
         * `coinNum` and `taskPosition` travel in the arguments `Bundle`. A null `taskPosition` is
         * replaced with a fallback string when `setupViews` reads it.
         */
        fun newInstance(coinNum: Int, taskPosition: String? = null): TaskRewardAdDialog {
            return TaskRewardAdDialog().apply {
                arguments = Bundle().apply {
                    putInt(Strings.decrypt("", ""), coinNum)
                    putString(Strings.decrypt("", ""), taskPosition)
                }
            }
        }
    }
}
