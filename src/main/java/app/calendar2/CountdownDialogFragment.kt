/*
 * Shows a dialog that cannot be closed by touching outside it, with an action button that only
 * becomes usable after a three-second countdown. setupViews wires the button and starts the
 * countdown. A ValueAnimator drives the text through onTimerTick, and its end listener re-enables
 * the button. After that, the button simply dismisses the dialog.
 */
package app.calendar2

import databinding.DialogCountdownBinding
import android.animation.Animator
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.config.BaseBindingDialogFragment
import app.util3.Strings

class CountdownDialogFragment : BaseBindingDialogFragment<DialogCountdownBinding>() {
    companion object {
        fun newInstance() = CountdownDialogFragment()
    }

    override fun getTrackingName(): String = Strings.decode("", "")

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DialogCountdownBinding.inflate(inflater, container, false)

    override fun setupViews() = binding.run {
        setCanceledOnTouchOutside(false)
        actionButton.setOnClickListener(::onCloseClicked)
        // The button stays disabled until the countdown has finished
        actionButton.alpha = 0.5f
        // The listener is attached first because setOnClickListener makes the view clickable
        // again, so clearing isClickable has to come after it.
        actionButton.isClickable = false

        startCountdown()
    }

    fun startCountdown() {

        // The value runs from 3 down to 0 over 3000 ms, giving 3, 2, 1, 0. Updates arrive once per
        // frame, so the same number is rewritten many times. With the default interpolator the
        // steps are not evenly spaced in time.
        val animator = ValueAnimator.ofInt(3, 0).apply {
            duration = 3000L
            addUpdateListener(::onTimerTick)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                // This runs once the count reaches 0. It restores full opacity and clickability
                // and replaces the numeric text with a final message.
                override fun onAnimationEnd(animation: Animator) {
                    binding.actionButton.alpha = 1f // Enable button
                    binding.actionButton.isClickable = true
                    binding.countdownText.text = Strings.decode("", "")
                }
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
        animator.start()
    }

    private fun onCloseClicked(v: View) {
        dismiss()
    }

    private fun onTimerTick(animator: ValueAnimator){
        val value = animator.animatedValue as Int
        // The current integer is inserted as a string into the decoded pattern. For example, a
        // value of 2 fills the pattern's placeholder with "2".
        binding.countdownText.text = String.format(Strings.decode("", ""), value.toString())
    }
}
