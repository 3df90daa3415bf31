/*
 * Shows a full-screen, non-cancelable dialog with a configured count value, reveals its content
 * through a delayed fade and then a delayed scale-up, and on close posts an event and requests an
 * ad load. The count is read from AppConfigManager.settings as an integer countValue treated as
 * hundredths, and the final text is that value divided by divisor. The reveal uses two coroutines
 * on the lifecycle scope: the first fades contentView, and the fade's end listener launches the
 * second, which scales scaleLayer. The close button dismisses the dialog, posts a
 * FirstTaskPlaceholder event and passes a Placeholder payload to AdLoader.loadAd.
 */
package app.ads

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.lifecycle.lifecycleScope
import app.ads.overlay.AdLoader
import app.config.AppConfigManager
import app.config.BaseBindingDialogFragment
import app.databinding.CountdownDialogBinding
import eventbus.EventBus
import eventbus.EventBusProvider as ServiceLocator
import app.sound.SoundManager
import app.util.ViewUtils
import app.util3.StringDecoder
import app.wallet.Placeholder
import com.b.w.mobile.ui.core.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.config.divisor
import app.config.countValue

class AdCountdownDialog : BaseBindingDialogFragment<CountdownDialogBinding>() {

    override fun getTrackingName(): String {
        return StringDecoder.decode("", "")
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): CountdownDialogBinding {
        return CountdownDialogBinding
            .inflate(inflater, container, false)
    }

    override fun setupViews() {
        // Outside touches and back presses are both blocked, so the close button is the only way
        // out; the same two settings are applied again at the end of this method.
        setCanceledOnTouchOutside(false)
        isCancelable = false
        SoundManager.SoundPlayer2.play(
            R.raw.click_sound)

        val raw = AppConfigManager.settings.countValue
        // A value has a fractional part when it is not a multiple of 100: 300 takes the first
        // branch with whole equal to 3, while 250 takes the else branch as 2.5.
        val hasDec = raw % 100 != 0
        if (!hasDec) {
            val whole = raw / 100
            // The slot name is chosen by digit count: for 300, whole is 3, which has one digit.
            binding.countText.setText(FirstTaskManager.slotName(whole.toString().length), false)
        } else {
            val value = raw.toFloat() / 100f
            val split = value.toString().split(StringDecoder.decode("", ""))
            // The lengths of the first two pieces of value's text, split on the decoded separator,
            // choose the slot names placed on either side of the dot.
            binding.countText.setText(FirstTaskManager.slotName(split[0].length) + "." + FirstTaskManager.slotName(split[1].length), false)
        }
        // Integer division keeps a whole result when there are no hundredths, and float division
        // keeps the fraction. With a divisor of 100, 300 shows 3 and 250 shows 2.5. A divisor of 0
        // throws in the integer branch and gives Infinity in the float branch.
        val displayValue = if (!hasDec) raw / AppConfigManager.settings.divisor else raw.toFloat() / AppConfigManager.settings.divisor
        binding.countText.setText(displayValue.toString(), false)

        // Reveal the content after a short delay
        lifecycleScope.launch {
            // Because this runs in lifecycleScope, the wait and the reveal are cancelled if the
            // fragment's lifecycle is destroyed first.
            delay(500)
            ViewUtils.setVisible(binding.contentView)

            // Fade animation
            ValueAnimator.ofFloat(0.2f, 1f).apply {
                // The fade starts at 20% opacity, not zero, and lasts 150 ms.
                duration = 150
                addUpdateListener { animator ->
                    binding.contentView.alpha = animator.animatedValue as Float
                }
                addListener(object : Animator.AnimatorListener {
                    // Chaining the scale stage here makes it start only after the fade ends, with
                    // a further 180 ms gap.
                    override fun onAnimationEnd(animation: Animator) {
                        // Scale animation once the fade has finished
                        lifecycleScope.launch {
                            delay(180)
                            ViewUtils.setVisible(binding.scaleLayer)

                            // scaleLayer grows linearly from 70% to full size over 250 ms, and
                            // both axes take the same value so its proportions stay fixed.
                            ValueAnimator.ofFloat(.7f, 1f).apply {
                                duration = 250
                                interpolator = LinearInterpolator()
                                addUpdateListener { valueAnimator ->
                                    binding.scaleLayer.scaleX = valueAnimator.animatedValue as Float
                                    binding.scaleLayer.scaleY = valueAnimator.animatedValue as Float
                                }
                                start()
                            }
                        }
                    }

                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
                start()
            }
        }
        binding.closeButton.setOnClickListener {
            // Disabling the button at once stops a second tap during dismissal from posting the
            // event and the ad request again.
            it.isClickable = false
            dismissAllowingStateLoss()

            ServiceLocator.get(EventBus::class.java).post(
                FirstTaskPlaceholder::class.java.name,
                FirstTaskPlaceholder(),
                0
            )
            AdLoader.loadAd(
                "",
                "",
                Placeholder::class.java.name,
                ServiceLocator.get(EventBus::class.java),
                Placeholder::class.java.name,
                Placeholder(),
                0
            )
        }
        setCanceledOnTouchOutside(false)
        isCancelable = false
    }

    /**
     * The dim is 90%, and together with the MATCH_PARENT size and top gravity below, the dialog
     * fills the screen from the top.
     */
    override fun getDimAmount(): Float = 0.9f

    override fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getGravity(): Int {
        return Gravity.TOP
    }
}
