/*
 * Runs the dialog's scale-in after an animation ends, and ignores other animator events.
 */
package app.ads.overlay

import android.animation.Animator
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class AnimationEndListener(private val fragment: CoinRewardDialog) : Animator.AnimatorListener {

    override fun onAnimationCancel(p: Animator) {
    }

    override fun onAnimationEnd(p: Animator) {
        // The fragment's lifecycle scope cancels this launch when the fragment is destroyed.
        fragment.lifecycleScope.launch {
            fragment.scaleIn()
        }
    }

    override fun onAnimationRepeat(p: Animator) {
    }

    override fun onAnimationStart(p: Animator) {
    }
}
