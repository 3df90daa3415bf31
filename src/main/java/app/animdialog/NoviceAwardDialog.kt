/*
 * Shows a full-screen, undimmed reward dialog that neither back press nor outside taps can close.
 * setupViews pops the icon in by scaling it from 0.2 to 1, then starts an endless ring animation
 * once that ends. Tapping the icon logs an event, opens the dialog of the same name from another
 * package and dismisses this one.
 */
package app.animdialog

import ads.action.Analytics
import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import app.config.BaseBindingDialogFragment
import app.databinding.NoviceAwardBinding
import statusbar.StatusBarUtils
import app.util3.Strings

class NoviceAwardDialog : BaseBindingDialogFragment<NoviceAwardBinding>() {

    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getDimAmount(): Float = 0f
    override fun getTrackingName(): String = Strings.StringDecoder.decode("", "")

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = NoviceAwardBinding.inflate(inflater, container, false)

    override fun setupViews() {
        StatusBarUtils.setStatusBarLight(requireActivity(), false)

        setCanceledOnTouchOutside(false)
        setCancelable(false)

        ValueAnimator.ofFloat(0.2f, 1f).apply {
            addUpdateListener {
                val value = it.animatedValue as Float
                binding.icon.scaleX = value
                binding.icon.scaleY = value
            }
            // An overshoot tension of 1.3 lets the scale run briefly past 1 before it settles at
            // 1, which gives the pop effect.
            interpolator = OvershootInterpolator(1.3f)
            duration = 400
            addListener(object: Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {}
                override fun onAnimationEnd(p0: Animator) {
                    // Keep the ring spinning once the icon has popped in
                    ObjectAnimator.ofFloat(binding.ring, Strings.StringDecoder.decode("", ""), 360f).apply {
                        // Given only an end value, the animator starts from the property's current
                        // value. Each 7000 ms loop covers the span to 360 at constant speed, and
                        // RESTART jumps back to the start value for the next loop.
                        duration = 7000
                        interpolator = LinearInterpolator()
                        repeatMode = ValueAnimator.RESTART
                        repeatCount = ValueAnimator.INFINITE
                    }.start()
                }
                override fun onAnimationCancel(p0: Animator) {}
                override fun onAnimationRepeat(p0: Animator) {}
            })
        }.start()

        binding.icon.setOnClickListener {
            Analytics.trackEvent(Strings.StringDecoder.decode("", ""))
            // The next dialog is added before this one is dismissed. Both calls allow state loss,
            // so the tap still works after state has been saved, though the change may then be
            // lost on restore.
            requireActivity().supportFragmentManager.beginTransaction()
                .add(com.mob.ui.noviceaward.NoviceAwardDialog(), Strings.StringDecoder.decode("", ""))
                .commitAllowingStateLoss()
            dismissAllowingStateLoss()
        }
    }

}
