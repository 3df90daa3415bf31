/*
 * Shows a dialog that plays two animations loaded from decoded asset names, hides one animation
 * view when its playback ends and closes itself when the other finishes. setupViews configures
 * both views, starts the dismiss animation and writes the long 7990 to PreferenceStore under a
 * decoded key. onDestroy cancels both animations. The base class gets its binding through
 * inflateBinding and its name through getTrackingName.
 */
package app.calendar2

import databinding.AutoDismissBinding
import app.prefs.PreferenceStore
import android.animation.Animator
import android.view.LayoutInflater
import android.view.ViewGroup
import app.config.BaseBindingDialogFragment
import app.util.ViewUtils as ViewHelpers
import app.util3.StringDecoder
import kotlin.jvm.JvmStatic

class AutoDismissDialog : BaseBindingDialogFragment<AutoDismissBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(): AutoDismissDialog {
            return AutoDismissDialog()
        }
    }

    override fun setupViews() {
        binding.successAnimation.setAnimation(StringDecoder.decode("", ""))
        binding.successAnimation.setImageAssetsFolder(StringDecoder.decode("", ""))
        // When the success animation ends, only its view is hidden and the dialog stays open.
        binding.successAnimation.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {}
            override fun onAnimationEnd(animator: Animator) {
                ViewHelpers.setGone(binding.successAnimation)
            }
            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
        })
        binding.dismissAnimation.setAnimation(StringDecoder.decode("", ""))
        binding.dismissAnimation.setImageAssetsFolder(StringDecoder.decode("", ""))
        binding.dismissAnimation.playAnimation()
        // Closing the dialog is tied to the end of this animation, so the dialog dismisses itself
        // once playback finishes without any user action.
        binding.dismissAnimation.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {}
            override fun onAnimationEnd(animator: Animator) {
                dismiss()
            }
            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
        })
        // The stored value 7990 matches the default CountdownDialog falls back to when it reads
        // its duration.
        PreferenceStore.getInstance().putLong(
            StringDecoder.decode("", ""), 
            7990L
        )
    }

    override fun getTrackingName(): String {
        return StringDecoder.decode("", "")
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): AutoDismissBinding {
        return AutoDismissBinding.inflate(inflater, container, false)
    }

    /**
     * Stops both animations once the base class has run its own teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.successAnimation.cancelAnimation()
        binding.dismissAnimation.cancelAnimation()
    }
}
