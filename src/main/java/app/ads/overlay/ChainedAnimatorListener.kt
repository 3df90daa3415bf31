package app.ads.overlay

import android.animation.Animator

/** Starts [first] and [second] when the animation it listens to ends. */
class ChainedAnimatorListener(private val first: Animator, private val second: Animator) : Animator.AnimatorListener {

    override fun onAnimationStart(p: Animator) {
    }

    override fun onAnimationEnd(p: Animator) {
        first.start()
        second.start()
    }

    override fun onAnimationCancel(p: Animator) {
    }

    override fun onAnimationRepeat(p: Animator) {
    }
}
