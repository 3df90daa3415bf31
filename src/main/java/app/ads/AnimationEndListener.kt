/*
 * Starts scaleBounce when an animation ends, in the dialog's lifecycle scope, so the work is
 * cancelled with the dialog; start, cancel and repeat events do nothing.
 */
package app.ads

import android.animation.Animator
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class AnimationEndListener(private val dialog: RewardDialog, private val noviceReward: Int) :
    Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {}
    override fun onAnimationEnd(animator: Animator) {
        dialog.lifecycleScope.launch {
            dialog.scaleBounce(noviceReward)
        }
    }
    override fun onAnimationCancel(animator: Animator) {}
    override fun onAnimationRepeat(animator: Animator) {}
}
