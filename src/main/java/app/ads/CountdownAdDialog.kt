/*
 * Shows a full-screen dialog that cannot be cancelled. It plays a sound and displays an amount
 * taken from the app settings. It then reveals a fade view and a zoomed layer in sequence, and
 * either loads an ad or runs a short countdown. The ad path falls back to that same countdown
 * after an error, a reward or a load timeout. The countdown ends by clicking the skip view, whose
 * handler dismisses the dialog and posts two events on the event bus, so the user and the
 * countdown leave through the same handler.
 */
package app.ads

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.lifecycle.lifecycleScope
import app.ad.callback.AdCallback
import app.ad.callback.AdLoader
import app.config.AppConfigManager
import app.config.BaseBindingDialogFragment
import app.util.CountdownHelper
import app.util.hide
import app.util.setVisible
import app.util3.StringDecoder
import app.wallet.Placeholder
import ads.action.EventTracker
import ads.flyweight.AdEventListener
import ads.flyweight.AdLoader as AdFlyweight
import com.b.w.mobile.ui.core.R
import databinding.ThumbnailBinding
import Efff7f546fE.ApiError
import eventbus.EventBus
import eventbus.EventBusProvider
import app.sound.SoundManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.config.ratio
import app.config.amountCents
import app.ads.FirstTaskManager.Companion as CounterUtil

class CountdownAdDialog : BaseBindingDialogFragment<ThumbnailBinding>() {
    override fun getTrackingName(): String {
        return StringDecoder.decode("", "")
    }

    override fun getWidth(): Int {
        return -1
    }

    override fun getHeight(): Int {
        return -1
    }

    override fun getGravity(): Int {
        return Gravity.TOP
    }

    override fun getDimAmount(): Float {
        return 0.9f
    }

    /**
     * Both cancel routes, back and touching outside, are switched off, so the skip view's click
     * handler is the only exit this method sets up.
     */
    override fun setupViews() {
        setCanceledOnTouchOutside(false)
        isCancelable = false
        SoundManager.play(R.raw.bucket_roll)
        AppConfigManager.settings.amountCents.also {
            if (it % 100 == 0) {
                val dim = (it / 100)
                binding.countView.setCount(CounterUtil.getNumber(dim.toString().length), false)
            } else {
                val parts = (it / 100f).toString().split(StringDecoder.decode("", ""))
                binding.countView.setCount(
                    "${CounterUtil.getNumber(parts[0].length)}.${CounterUtil.getNumber(parts[1].length)}",
                    false
                )
            }
            // Divides the amount by the configured ratio, using integer division for whole-hundred
            // amounts and float division otherwise; with a ratio of 100, an amount of 300 gives
            // "3" and 250 gives "2.5".
            if (it % 100 == 0) {
                binding.countView.setCount(
                    (it / AppConfigManager.settings.ratio).toString(),
                    false
                )
            } else {
                binding.countView.setCount(
                    (it / AppConfigManager.settings.ratio.toFloat()).toString(),
                    false
                )
            }
        }
        // Runs on the lifecycle scope, so the delayed animation is cancelled if the fragment's
        // lifecycle ends before the 500 ms wait is over.
        lifecycleScope.launch {
            delay(500)
            binding.fadeView.setVisible()
            // Fades the fade view from 0.2 to full opacity over 150 ms; the layer animation starts
            // in this animator's end callback so the two effects play one after the other.
            ValueAnimator.ofFloat(0.2f, 1f).also { anim ->
                anim.duration = 150
                anim.addUpdateListener {
                    binding.fadeView.alpha = anim.animatedValue as Float
                }
                anim.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // Waits 180 ms after the fade finishes, then shows the layer and grows it
                        // linearly from 70% to full size over 250 ms on both axes.
                        lifecycleScope.launch {
                            delay(180)
                            binding.layer.setVisible()
                            ValueAnimator.ofFloat(0.7f, 1f).also { zoomAnim ->
                                zoomAnim.duration = 250
                                zoomAnim.interpolator = LinearInterpolator()
                                zoomAnim.addUpdateListener {
                                    binding.layer.scaleX = zoomAnim.animatedValue as Float
                                    binding.layer.scaleY = zoomAnim.animatedValue as Float
                                }
                                zoomAnim.start()
                            }
                        }
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
                anim.start()
            }
        }
        // Chooses the flow by comparing the app's package name with a decoded value: a match loads
        // an ad first, and any other name goes straight to the countdown.
        if (context?.packageName == StringDecoder.decode("", "")) {
            showAd()
        } else {
            startCountdown()
        }
        binding.skipView.setOnClickListener {
            // Clearing clickability marks the dialog as already closing; the countdown's finish
            // step checks this flag so it never triggers the handler a second time.
            it.isClickable = false
            dismissAllowingStateLoss()
            val firstTaskEvent = FirstTaskPlaceholder()
            EventBusProvider.get(EventBus::class.java)
                .post(FirstTaskPlaceholder::class.java.name, firstTaskEvent, 0L)
            val placeholderEvent = Placeholder()
            EventBusProvider.get(EventBus::class.java)
                .post(Placeholder::class.java.name, placeholderEvent, 0L)
        }
        setCanceledOnTouchOutside(false)
        isCancelable = false
    }

    /**
     * Shows the countdown text and starts the helper at 4; each tick writes the remaining seconds
     * plus a decoded suffix, and the tick for zero hides the text.
     */
    fun startCountdown() {
        lifecycleScope.launch {
            binding.countdownText.setVisible()
            CountdownHelper.start(4, lifecycleScope, { seconds: Int ->
                if (seconds == 0) {
                    binding.countdownText.hide()
                } else {
                    binding.countdownText.text = seconds.toString() + StringDecoder.decode("", "")
                }
            }, onFinish = {
                if (binding.skipView.isClickable) {
                    binding.skipView.performClick()
                }
            })
        }
    }

    /**
     * Requests an ad and, once it loads, records the load, refreshes the same slot and shows the
     * ad inside the ad container. Errors, rewards and load timeouts all start the countdown, while
     * the shown and dismissed callbacks only record events.
     */
    fun showAd() {
        AdLoader.instance.loadAd(1020, 0, 0, object : AdCallback {
            override fun onAdLoaded(ad: AdFlyweight) {
                EventTracker.trackEvent(getTrackingName() + StringDecoder.decode("", ""))
                AdLoader.instance.refreshAd(1020)
                ad.show(requireActivity(), binding.adContainer, object : AdEventListener {
                    override fun onAdShown() {
                        EventTracker.trackAdEvent(getTrackingName() + StringDecoder.decode("", ""))
                    }

                    override fun onAdDismissed() {
                        EventTracker.trackAdEvent(getTrackingName() + StringDecoder.decode("", ""))
                    }

                    override fun onAdError(adError: ApiError) {
                        startCountdown()
                    }

                    // None of the reward parameters are read; the callback records revenue under
                    // the tracking name plus a decoded suffix, then starts the countdown.
                    override fun onReward(
                        uuid: String,
                        slotId: Int,
                        platformId: Int,
                        adId: String,
                        price: Long,
                        adActivityTime: Long,
                        requestId: String
                    ) {
                        EventTracker.trackAdRevenue(getTrackingName() + StringDecoder.decode("", ""))
                        startCountdown()
                    }
                })
            }

            override fun onTimeout() {
                startCountdown()
            }
        }, lifecycleScope)
    }

    /**
     * Passing false inflates the layout with the parent's layout parameters without attaching the
     * view to viewGroup here.
     */
    override fun inflateBinding(layoutInflater: LayoutInflater, viewGroup: ViewGroup?): ThumbnailBinding {
        return ThumbnailBinding.inflate(layoutInflater, viewGroup, false)
    }
}
