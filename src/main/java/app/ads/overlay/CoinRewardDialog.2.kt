/*
 * Shows a dialog that tracks progress toward five ad views and loads a native ad each time the
 * preferences flow emits a task-completion message. When that ad finishes, it shows the message's
 * coin amount. A polling loop watches window focus and calls updateCountdown only when focus
 * changes, keeping the last seen state in isFocusVisible. The countdown is created in onResume and
 * cancelled in onPause and onDestroyView, so onResume must run before either of those.
 */
package app.ads.overlay

import android.animation.Animator
import android.animation.AnimatorSet
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ad.AdEventCallback
import app.ad.AdRenderer
import ads.flyweight.ArgumentChecker as AdUtils
import Efff7f546fE.ApiError
import app.ads.overlay.AdLoadListener
import app.ads.overlay2.ColorSpan
import logging.Logger
import app.util3.Strings
import app.wallet.WalletManager
import com.b.w.mobile.ui.core.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.reward.AdCompletionMessage

class CoinRewardDialog : BindingDialogFragment<DialogCoinRewardBinding>(), CountDownTimer.DecoratorCallback {

    /**
     * Starts false, so the first poll that finds the window focused calls updateCountdown(true).
     */
    var isFocusVisible = false
    /**
     * A new timer (10,000 ms total, 100 ms interval) is built on each resume; cancelling it before
     * any onResume throws UninitializedPropertyAccessException.
     */
    private lateinit var countdown: CountDownTimer
    private val target by myGraph<GenericAdsFlyweightFactory>()
    private val preferences by myGraph<Preferences>()

    override fun init() {
        applyWindowParams()
        // Collection is tied to the view lifecycle, so messages stop loading ads once the view is
        // destroyed.
        preferences.getTaskCompletedMessage().onEach {
            loadAd(it)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun setupObserver() {
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            delay(100)
            val count = WalletManager.instance.adCount
            // Integer percent of five views: a count of 3 gives 300 / 5 = 60, and a count above 5
            // gives more than 100.
            val progress = count * 100 / 5
            binding.progressBar.progress = progress
            binding.coinText.text = getString(R.string.progress_format, count, 5)
            // Once five or more ads are counted, the remaining-count hint is replaced by a fixed
            // decoded text.
            if (count >= 5) {
                binding.hintText.text = Strings.decode("", "")
            } else {
                val text = SpannableString(
                    getString(
                        R.string.remaining_format,
                        5.minus(count).coerceAtLeast(0)
                    )
                )
                // Colours the text from index 2 up to the marker, so the marker must appear after
                // index 2 or setSpan rejects the range.
                text.setSpan(
                    object : ColorSpan(Color.parseColor(Strings.decode("", ""))) {
                        // The click handler is empty, so the span only changes the colour.
                        override fun onClick(widget: View) {}
                    },
                    2,
                    text.indexOf(Strings.decode("", "")),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // The second colour runs from three characters past the same marker to the end of
                // the text.
                text.setSpan(
                    object : ColorSpan(Color.parseColor(Strings.decode("", ""))) {
                        override fun onClick(widget: View) {}
                    },
                    text.indexOf(Strings.decode("", "")) + 3,
                    text.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.hintText.text = text
            }
        }
    }

    override fun setupView(view: View, savedInstanceState: Bundle?) {
        // Polls the window focus and refreshes the countdown whenever it changes
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            // The first check waits 333 ms, and later checks repeat every 333 ms while the view is
            // resumed.
            delay(333)
            while (true) {
                val hasWindowFocus = binding.rootLayout.hasWindowFocus()
                Logger.log(
                    Strings.decode("", "") + hasWindowFocus +
                        Strings.decode("", "") + isFocusVisible
                )
                if (isFocusVisible != hasWindowFocus) {
                    if (hasWindowFocus) {
                        updateCountdown(true)
                    } else {
                        updateCountdown(false)
                    }
                    // Recorded after the update, so the next pass acts only on a new transition.
                    isFocusVisible = hasWindowFocus
                }
                delay(333)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        countdown = CountDownTimer(10 * 1000, 100, this)
    }

    override fun onPause() {
        // Cancelled before super.onPause so no tick arrives while the dialog is paused.
        countdown.cancel()
        stopMediaPlayer()
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        countdown.cancel()
    }

    private fun loadAd(taskCompletedMessage: AdCompletionMessage) {
        target.native0(object : AdLoadListener {
            override fun onAdLoaded(adFlyweight: AdRenderer) {
                // Uses the fragment's scope, not the view's, and waits until the fragment is
                // resumed before showing the ad.
                lifecycleScope.launchWhenResumed {
                    // If the fragment is detached, there is no activity and the ad is dropped.
                    activity?.let { activity ->
                        adFlyweight.show(
                            activity,
                            binding.rootLayout,
                            object : AdEventCallback {
                                override fun onAdStart() {}
                                override fun onAdClosed() {}
                                override fun onAdError(adError: ApiError) {}
                                override fun onAdComplete(
                                    uuid: String,
                                    slotId: Int,
                                    platformId: Int,
                                    adId: String,
                                    price: Long,
                                    adActivityTime: Long,
                                    requestId: String
                                ) {
                                    AdUtils.checkArguments(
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
                                    // Pays the coins from the message that started this load, so
                                    // each completion credits its own message's amount.
                                    showCoinReward(taskCompletedMessage.coins)
                                }
                            }
                        )
                    }
                }
            }

            // A timeout is ignored, with no retry, and no ad appears for that message.
            override fun onTimeout() {}
        })
    }

    // Starts the given animator and animator set once the observed animation ends
    fun restartOnEnd(next: Animator, set: AnimatorSet): Animator.AnimatorListener =
        object : Animator.AnimatorListener {
            override fun onAnimationCancel(animator: Animator) {}

            // Android calls onAnimationEnd after a cancel too, so cancelling the observed
            // animation still starts both.
            override fun onAnimationEnd(animator: Animator) {
                next.start()
                set.start()
            }

            override fun onAnimationRepeat(animator: Animator) {}

            override fun onAnimationStart(animator: Animator) {}
        }

    /**
     * Both callbacks are empty, so the countdown has no visible effect in this dialog.
     */
    override fun onTick(millisUntilFinished: Long, percent: Int) {}

    override fun onFinish() {}

    fun setPokerState(state: Int) {
        // Always passes false as the second argument.
        updatePinState(state, false)
    }
}
