/*
 * Shows an undimmed dialog that plays an animation once, placed below the status bar and title
 * bar, and dismisses itself when the animation ends. setupViews positions and starts the
 * animation, and onResume sets a light status bar each time the dialog resumes.
 */
package ads.view

import android.animation.Animator
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.config.BaseBindingDialogFragment
import statusbar.StatusBarUtils
import app.util3.Strings
import com.b.w.mobile.ui.core.R
import databinding.FunctionSheetBinding

class FunctionSheetDialog : BaseBindingDialogFragment<FunctionSheetBinding>() {
    override fun getWidth(): Int = -1
    override fun getHeight(): Int = -1
    override fun getDimAmount(): Float = 0F
    override fun getTrackingName(): String = Strings.decode("", "")

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FunctionSheetBinding {
        return FunctionSheetBinding.inflate(inflater, container, false)
    }

    override fun setupViews() {
        // Place the animation below the status bar and the title bar.
        val params = binding.animationView.layoutParams as FrameLayout.LayoutParams
        val statusBarHeight = StatusBarUtils.getStatusBarHeight(requireContext())
        val barHeight = resources.getDimension(R.dimen.title_bar_height)
        // The two heights are summed as floats and then truncated, so 24 plus 56.5 gives an 80 top
        // margin.
        params.setMargins(0, (statusBarHeight + barHeight).toInt(), 0, 0)
        binding.animationView.setAnimation(Strings.decode("", ""))
        binding.animationView.imageAssetsFolder = Strings.decode("", "")
        // With a repeat count of 0 the animation plays once, so the end callback closes the dialog
        // once.
        binding.animationView.repeatCount = 0
        binding.animationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                // The end callback can arrive after the host has saved its state, where a plain
                // dismiss would throw.
                dismissAllowingStateLoss()
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })
        binding.animationView.playAnimation()
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtils.setLightStatusBar(requireActivity(), true)
    }
}
