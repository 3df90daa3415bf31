/*
 * Shows a dialog with a close button, a confirm button, and a text and progress bar that animate
 * toward a stored duration. The duration is read from PreferenceStore once, when the instance is
 * created, and the remaining amount is 10000 minus it. setupViews sizes the movement from the
 * screen width, wires the buttons, formats the text and starts both animators together. The
 * confirm button logs an analytics event, runs onConfirm and then dismisses.
 */
package app.calendar2

import app.display.ScreenUtils
import databinding.CountdownBinding
import app.prefs.PreferenceStore
import ads.action.Analytics
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.ViewGroup
import app.config.BaseBindingDialogFragment
import app.util3.StringDecoder
import kotlin.jvm.JvmStatic

@Suppress("unused")
class CountdownDialog : BaseBindingDialogFragment<CountdownBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(): CountdownDialog {
            return CountdownDialog()
        }
    }

    /**
     * Runs before dismissal when confirm is tapped and does nothing by default, so callers assign
     * it after newInstance.
     */
    var onConfirm: () -> Unit = {}

    private val durationMillis: Long = PreferenceStore.getInstance().getLong(StringDecoder.decode("", ""), 7990L)
    /**
     * With the default 7990 this is 10000 - 7990 = 2010, which is passed through
     * SignInManager.formatMoney into the text.
     */
    private val remainingMillis: Long = 10000L - durationMillis

    /**
     * Stays 50 when no context is attached, otherwise it becomes 70% of the screen width, e.g.
     * 1080 px gives 756.
     */
    private var progressScale = 50f

    override fun setupViews() {
        context?.let { ctx ->
            progressScale = ScreenUtils.getScreenWidth(ctx) * 0.7f
        }
        binding.closeButton.setOnClickListener { dismiss() }
        binding.confirmButton.setOnClickListener {
            Analytics.trackEvent(StringDecoder.decode("", ""))
            onConfirm()
            dismiss()
        }
        binding.countdownText.text = StringDecoder.decode("", "").format(SignInManager.formatMoney(remainingMillis))

        startProgressAnimation()
    }

    private fun startProgressAnimation() {
        val duration = durationMillis
        // A zero duration leaves the bar and the text in their starting state.
        if (duration == 0L) return

        // Integer division: 7990 / 100 = 79, which is the progress bar's final value.
        val progressValue = (duration / 100).toInt()
        val progressAnimator = ValueAnimator.ofInt(0, progressValue).apply {
            this.duration = 800
            addUpdateListener { animation: ValueAnimator ->
                val value = animation.animatedValue
                binding.progressBar.progress = value as Int
            }
        }

        // Moves the text by the same fraction of progressScale, e.g. 756 * 79 * 0.01 ≈ 597.2, so
        // it travels in step with the bar over the same 800 ms.
        val translationValue = progressScale * progressValue * 0.01f
        val translationAnimator = ObjectAnimator.ofFloat(binding.countdownText, StringDecoder.decode("", ""), 0f, translationValue).apply {
            this.duration = 800
            addUpdateListener(ValueAnimator.AnimatorUpdateListener { _ ->
            })
        }

        AnimatorSet().apply {
            playTogether(progressAnimator, translationAnimator)
        }.start()
    }

    override fun getTrackingName(): String {
        return StringDecoder.decode("", "")
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): CountdownBinding {
        return CountdownBinding.inflate(inflater, container, false)
    }
}
