/*
 * Runs a full-screen reward screen that the user cannot dismiss. It plays a timed chain of view
 * animations, shows a ratio taken from the app settings, and opens an ad dialog and starts an ad
 * load when the confirm button is clicked. setupViews builds every animator and wires their
 * listeners so each coin step starts the next; it starts the first five animators together, and
 * the last coin step triggers the title and badge reveal. Two countdowns each press the confirm
 * button when they finish, but only while it is still clickable. The click handler disables the
 * button first, so the ad flow starts once unless a load timeout re-enables it.
 */
package app.ads

import ads.action.EventTracker
import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import androidx.lifecycle.lifecycleScope
import app.ad.callback.AdCallback
import app.ad.callback.AdLoader
import app.animdialog.UiMessages
import app.config.AppConfigManager
import app.config.BaseBindingDialogFragment
import app.databinding.DialogRewardBinding
import app.util.AppContext
import app.util.CountdownHelper
import app.util.setGone
import app.util.setInvisible
import app.util.setVisible
import app.util3.Strings
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.showVariantDialog
import kotlinx.coroutines.launch
import Efff7f546fE.ApiError
import ads.action.Analytics
import ads.flyweight.AdEventListener
import ads.flyweight.AdLoader as AdFlyweight
import ads.flyweight.ArgumentChecker
import android.animation.Animator.AnimatorListener
import app.config.AppLifecycleTracker
import app.task.TaskManagerImpl
import app.util.ViewUtils
import app.util.show
import com.b.w.mobile.ui.core.createPromoDialog
import kotlinx.coroutines.delay
import app.config.getSettings

class RewardDialogFragment : BaseBindingPage<DialogRewardBinding>() {
    // Multiplier applied to every animation duration
    private val durationScale: Long = 1
    /**
     * Holds the wall-clock time in milliseconds at which the container animation started.
     */
    private var startTime = 0L
    /**
     * Lazy, so the ad dialog is built on the first adDialog access and the same instance is reused
     * for every later show and dismiss.
     */
    private val dialogLazy = lazy { RewardAdDialog() }

    /**
     * Full width and height with top gravity and a 0.9 dim make the dialog cover the screen over a
     * nearly opaque backdrop.
     */
    override fun getWidth(): Int = WindowManager.LayoutParams.MATCH_PARENT
    override fun getHeight(): Int = WindowManager.LayoutParams.MATCH_PARENT
    override fun getGravity(): Int = Gravity.TOP
    override fun getDimAmount(): Float = 0.9f

    /**
     * Inflates without attaching to container, so the caller of inflateBinding decides where the
     * root view goes.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DialogRewardBinding =
        DialogRewardBinding.inflate(inflater, container, false)

    override fun setupViews() {
        // Together these stop back presses and outside taps from closing the screen, so it ends
        // only through code.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        // ds multiplies each duration. With a scale of 1 the coin chain lasts 300 + 230 + 150 +
        // 190 = 870 ms before the title reveal is launched.
        val ds = durationScale

        // Runs from 0 to 1 over 250 ms. Its start listener, not its end, stamps startTime and
        // plays lottieView, so both happen as soon as setupViews starts this animator.
        val containerAnim = ObjectAnimator.ofFloat(binding.containerView, Strings.decode("", ""), 0f, 1f)
            .setDuration(250 * ds).apply {
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationCancel(requestId: Animator) {}
                    override fun onAnimationEnd(requestId: Animator) {}
                    override fun onAnimationRepeat(requestId: Animator) {}
                    override fun onAnimationStart(requestId: Animator) {
                        startTime = System.currentTimeMillis()
                        binding.lottieView.playAnimation()
                    }
                })
            }
        // iconView is switched to visible only when this animator begins, at its first value of
        // 0.15.
        val iconFadeAnim = ObjectAnimator.ofFloat(binding.iconView, Strings.decode("", ""), 0.15f, 1f)
            .setDuration(150 * ds).apply {
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationCancel(requestId: Animator) {}
                    override fun onAnimationEnd(requestId: Animator) {}
                    override fun onAnimationRepeat(requestId: Animator) {}
                    override fun onAnimationStart(requestId: Animator) {
                        binding.iconView.setVisible()
                    }
                })
            }
        // Runs from 0 to 360 with deceleration over 300 ms. Its start launches delayedShowAd in
        // lifecycleScope, so rewardPanel appears 200 ms later unless the lifecycle ends first.
        val iconSpinAnim = ObjectAnimator
            .ofFloat(binding.iconView, Strings.decode("", ""), 0f, 360f)
            .apply {
                interpolator = DecelerateInterpolator()
                setDuration(300 * ds)
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationCancel(requestId: Animator) {}
                    override fun onAnimationEnd(requestId: Animator) {}
                    override fun onAnimationRepeat(requestId: Animator) {}
                    override fun onAnimationStart(requestId: Animator) {
                        lifecycleScope.launch {
                            delayedShowAd()
                        }
                    }
                })
            }
        // Each coin step is a pair of animators on coinView with equal ranges and durations, so
        // the two run in lockstep: 0.15 to 1.1, 1.1 to 0.95, 0.95 to 1.02, then 1.02 to 1. Only
        // the second animator of each pair drives the chain.
        val coinScaleUpAnim1 = ObjectAnimator.ofFloat(binding.coinView, Strings.decode("", ""), 0.15f, 1.1f)
            .setDuration(300 * ds)
        val coinScaleUpAnim2 = ObjectAnimator.ofFloat(binding.coinView, Strings.decode("", ""), 0.15f, 1.1f)
            .setDuration(300 * ds)
        val coinScaleDownAnim1 = ObjectAnimator.ofFloat(binding.coinView, Strings.decode("", ""), 1.1f, 0.95f)
            .setDuration(230 * ds)
        val coinScaleDownAnim2 = ObjectAnimator.ofFloat(binding.coinView, Strings.decode("", ""), 1.1f, 0.95f)
            .setDuration(230 * ds)
        val coinOvershootAnim1 = ObjectAnimator.ofFloat(binding.coinView, Strings.decode("", ""), 0.95f, 1.02f)
            .setDuration(150 * ds)
        val coinOvershootAnim2 = ObjectAnimator.ofFloat(binding.coinView, Strings.decode("", ""), 0.95f, 1.02f)
            .setDuration(150 * ds)
        // Not started in setupViews; it starts from the overshoot step's start listener.
        val glowFadeAnim = ObjectAnimator.ofFloat(binding.glowView, Strings.decode("", ""), 0.15f, 1f)
            .setDuration(150 * ds)
        val coinFinalScaleAnim1 = ObjectAnimator.ofFloat(binding.coinView, Strings.decode("", ""), 1.02f, 1f)
            .setDuration(190 * ds)
        val coinFinalScaleAnim2 = ObjectAnimator.ofFloat(binding.coinView, Strings.decode("", ""), 1.02f, 1f)
            .setDuration(190 * ds)

        // Moves titleView from 0 to minus reward_title_offset. This animator and the next two
        // start only from openPullAnimation, after the coin chain ends.
        val titleSlideUpAnim = ObjectAnimator
            .ofFloat(binding.titleView, Strings.decode("", ""), 0f, -resources.getDimension(R.dimen.reward_title_offset))
            .apply {
                interpolator = DecelerateInterpolator()
                setDuration(150 * ds)
            }
        val titleFadeAnim = ObjectAnimator.ofFloat(binding.titleView, Strings.decode("", ""), 1f, 0f)
            .apply {
                interpolator = DecelerateInterpolator()
                setDuration(150 * ds)
            }
        // badgeView becomes visible when this fade starts.
        val badgeFadeAnim = ObjectAnimator.ofFloat(binding.badgeView, Strings.decode("", ""), 0.15f, 1f)
            .setDuration(230 * ds).apply {
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationCancel(requestId: Animator) {}
                    override fun onAnimationEnd(requestId: Animator) {}
                    override fun onAnimationRepeat(requestId: Animator) {}
                    override fun onAnimationStart(requestId: Animator) {
                        binding.badgeView.setVisible()
                    }
                })
            }

        // Coin scale steps are chained: each step starts the next pair of animators
        coinScaleUpAnim2.addListener(StartBothAnimatorsListenerFirst(coinScaleDownAnim1, coinScaleDownAnim2))
        // Both animators in a pair share a duration and start together, so they also end together;
        // the next pair starts when the second one ends.
        coinScaleDownAnim2.addListener(StartBothAnimatorsListenerSecond(coinOvershootAnim1, coinOvershootAnim2))
        // The glow starts when the overshoot pair begins, not after it ends.
        coinOvershootAnim2.addListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(requestId: Animator) {}
            override fun onAnimationEnd(requestId: Animator) {}
            override fun onAnimationRepeat(requestId: Animator) {}

            override fun onAnimationStart(requestId: Animator) {
                binding.glowView.setVisible()
                glowFadeAnim.start()
            }
        })
        // coinOvershootAnim2 has two listeners: the one above starts the glow on start, and this
        // one starts the final pair on end.
        coinOvershootAnim2.addListener(StartBothAnimatorsListenerThird(coinFinalScaleAnim1, coinFinalScaleAnim2))
        // Hides progressView once its own animation ends; gone also removes its layout space.
        binding.progressView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(requestId: Animator) {}
            override fun onAnimationEnd(requestId: Animator) {
                binding.progressView.setGone()
            }

            override fun onAnimationRepeat(requestId: Animator) {}
            override fun onAnimationStart(requestId: Animator) {}
        })
        // Launched in lifecycleScope because openPullAnimation suspends on delays, which an
        // animator callback cannot do.
        coinFinalScaleAnim2.addListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(requestId: Animator) {}
            override fun onAnimationEnd(requestId: Animator) {
                lifecycleScope.launch {
                    openPullAnimation(titleSlideUpAnim, titleFadeAnim, badgeFadeAnim)
                }
            }

            override fun onAnimationRepeat(requestId: Animator) {}
            override fun onAnimationStart(requestId: Animator) {}
        })
        // These five start together, and every other animator starts from a listener. Traced at
        // scale 1: the container takes 0 to 250 ms, the icon spin 0 to 300 ms, rewardPanel shows
        // at about 200 ms, and the coin chain ends near 870 ms.
        containerAnim.start()
        iconFadeAnim.start()
        iconSpinAnim.start()
        coinScaleUpAnim1.start()
        coinScaleUpAnim2.start()

        binding.amountText.apply {
            // Float division, so current 3 of total 4 shows "0.75" instead of 0. A zero total
            // gives Infinity or NaN as text, not an exception.
            val r = AppConfigManager.getSettings().current.toFloat() / AppConfigManager.getSettings().total.toFloat()
            text = r.toString()
        }
        // The first countdown starts from 7. When it finishes it presses the confirm button, so
        // the ad flow starts without user action if the user has not already clicked.
        CountdownHelper.startCountdown(
            7,
            scope = lifecycleScope,
            onTick = { i ->
                binding.secondsText.text = "$i${Strings.decode("", "")}"
            },
            onFinish = {
                if (binding.confirmButton.isClickable) {
                    binding.confirmButton.performClick()
                }
            }
        )
        // The second countdown starts from 60. Single-digit values get a leading zero: 5 shows as
        // "05" and 12 stays "12".
        CountdownHelper.startCountdown(
            60,
            scope = lifecycleScope,
            onTick = { i ->
                binding.timerText.text =
                    "${Strings.decode("", "")}${if (i < 10) "0$i" else i.toString()}${Strings.decode("", "")}"
            },
            onFinish = {
                if (binding.confirmButton.isClickable) {
                    binding.confirmButton.performClick()
                }
            }
        )
        // Disabling the button first means a countdown that finishes after the click sees
        // isClickable false and does nothing; only onTimeout turns it back on.
        binding.confirmButton.setOnClickListener {
            it.setClickable(false)
            showAdDialog()
        }
    }

    /**
     * Starts trailingAction without waiting for it, shows the variant dialog on the host activity,
     * then dismisses this fragment. The state-loss variant avoids the exception a normal dismiss
     * throws after the fragment's state is saved.
     */
    override fun initData() {
        lifecycleScope.launch {
            trailingAction()
        }
        // activity is null when the fragment is detached. In that case the variant dialog is
        // skipped, but the dismiss below still runs.
        activity?.let {
            showVariantDialog(it)
        }
        dismissAllowingStateLoss()
    }

    /**
     * Reads through dialogLazy on each access, so every caller gets the same dialog instance.
     */
    private val adDialog: BaseBindingDialogFragment<*> get() = dialogLazy.value
    override fun getTrackingName(): String {
        return Strings.decode("", "")
    }

    /**
     * Shows the ad dialog and hides rewardArea before the load starts, so the dialog is already on
     * screen while the ad loads.
     */
    private fun showAdDialog() {
        val dialog = adDialog
        dialog.show(requireActivity().supportFragmentManager, Strings.decode("", ""))
        // Invisible rather than gone, so rewardArea keeps its layout space while hidden.
        binding.rewardArea.setInvisible()
        EventTracker.trackShow(Strings.decode("", ""))
        AdLoader.instance.loadAd(
            2001, 0, 0,
            object : AdCallback {
                override fun onAdLoaded(adFlyweight: AdFlyweight) {
                    EventTracker.trackReady(Strings.decode("", ""))
                    // After tracking readiness it requests refreshAd(1022), then passes the loaded
                    // ad and this fragment to delayedAdLoad in lifecycleScope.
                    AdLoader.instance.refreshAd(1022)
                    lifecycleScope.launch { delayedAdLoad(adFlyweight, this@RewardDialogFragment) }
                }

                // Closes the ad dialog, logs the event, and re-enables the confirm button, so a
                // tap or a later countdown can try again.
                override fun onTimeout() {
                    adDialog.dismissAllowingStateLoss()
                    UiMessages.AdLogger.logEvent("", "", AppContext)
                    binding.confirmButton.setClickable(true)
                }
            },
            lifecycleScope
        )
    }


	/**
	 * Слушатель событий показанной рекламы: отправляет аналитику о показе и о доходе.
	 */
	private inner class AdEventReporter : AdEventListener {
        override fun onAdDismissed() = Unit
        /**
         * Only the shown and reward events report anything; dismissal and errors are ignored.
         */
        override fun onAdShown() {
            Analytics.trackAdShown(Strings.decode("", ""))
        }
        override fun onAdError(adError: ApiError) = Unit
        /**
         * uuid, adId and requestId go through checkArguments before the revenue event is tracked.
         */
        override fun onReward(uuid: String, slotId: Int, platformId: Int,
                                     adId: String, price: Long, adActivityTime: Long, requestId: String) {
            ArgumentChecker.checkArguments("", "", uuid, "", "", adId, "", "", requestId)
            Analytics.trackAdRevenue(Strings.decode("", ""))
        }
    }

	/**
	 * Колбэки загрузки рекламы: после загрузки показывает рекламу
	 * в контейнере диалога, если есть текущая активити.
	 */
	inner class AdLoadCallbacks : AdCallback {
        /**
         * Each successful load creates a new AdEventReporter for that show2 call. With no current
         * activity, the loaded ad is not shown.
         */
        override fun onAdLoaded(adFlyweight: AdFlyweight) {
            Analytics.trackAdLoaded(Strings.decode("", ""))
            AppLifecycleTracker.instance.currentActivity?.let { activity ->
                adFlyweight.show2(activity, getBinding(this@RewardDialogFragment).adContainer, AdEventReporter())
            }
        }

        /**
         * A load timeout here changes nothing on screen.
         */
        override fun onTimeout() = Unit
    }

	companion object {
        /**
         * Exposes the private binding and adDialog to code outside instance scope, such as the
         * extension functions below.
         */
        fun getBinding(fragment: RewardDialogFragment) = fragment.binding

        fun getDialogOf(fragment: RewardDialogFragment) = fragment.adDialog

        /**
         * Returns whatever createPromoDialog builds, typed as BaseBindingDialogFragment.
         */
        fun MobileCoreProvider(): BaseBindingDialogFragment<*> {
            return createPromoDialog()
        }

        // ---------------------------------------------------------------------------------
        //  Animations

        internal class StartBothAnimatorsListener(
            private val firstAnimator: ObjectAnimator,
            private val secondAnimator: ObjectAnimator
        ) : AnimatorListener {
            /**
             * Reacts only on end and starts both animators at once. Android also calls
             * onAnimationEnd after a cancel, so a cancelled step still starts the next pair.
             */
            override fun onAnimationStart(animation: Animator) = Unit
            override fun onAnimationEnd(animation: Animator) {
                firstAnimator.start()
                secondAnimator.start()
            }
            override fun onAnimationCancel(animation: Animator) = Unit
            override fun onAnimationRepeat(animation: Animator) = Unit
        }

        /**
         * Called from the icon spin's start, so the 200 ms delay is measured from that start.
         */
        private suspend fun RewardDialogFragment.delayedShowAd() {
            delay(200)
            getBinding(this).rewardPanel.show()
        }

        // Скрывает pullView, показывает остальные элементы и по очереди запускает анимации.
        private suspend fun RewardDialogFragment.openPullAnimation(
            openPullAnim: ObjectAnimator,
            openAlphaAnim: ObjectAnimator,
            bottomAlphaAnim: ObjectAnimator
        ) {
            // Traced in order: 100 ms wait, the views are switched, 50 ms, both title animators
            // start, 50 ms, then the badge fade. The badge therefore starts about 200 ms after the
            // coin chain ends.
            delay(100)
            ViewUtils.setGone(getBinding(this).pullView)
            ViewUtils.setVisible(getBinding(this).openAlphaView)
            ViewUtils.setVisible(getBinding(this).bottomView)
            ViewUtils.setVisible(getBinding(this).titleView)
            ViewUtils.setVisible(getBinding(this).footerView)
            delay(50)
            openPullAnim.start()
            openAlphaAnim.start()
            delay(50)
            bottomAlphaAnim.start()
        }

        private suspend fun RewardDialogFragment.trailingAction() {
            // Runs from initData in lifecycleScope, so the refresh call is cancelled if the
            // lifecycle ends before it runs.
            TaskManagerImpl.instance.refresh(true)
        }
    }
}

// The three steps of the coin animation start their next pair the same way
internal typealias StartBothAnimatorsListenerFirst = RewardDialogFragment.Companion.StartBothAnimatorsListener
/**
 * All three aliases name the same class, so changing StartBothAnimatorsListener changes every coin
 * step at once.
 */
internal typealias StartBothAnimatorsListenerSecond = RewardDialogFragment.Companion.StartBothAnimatorsListener
internal typealias StartBothAnimatorsListenerThird = RewardDialogFragment.Companion.StartBothAnimatorsListener
