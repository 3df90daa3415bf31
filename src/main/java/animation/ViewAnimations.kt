/*
 * Builds property animations for views: a guide hand that slides and waves, buttons that pulse,
 * shrink, press or breathe, a dialog that pops in, and shake effects. Most builders drive view
 * scale or translation from a ValueAnimator update listener. The looping ones use REVERSE with
 * INFINITE, so they ping-pong until the caller cancels them. The two objects at the end start or
 * return these animators for Java callers.
 */
package animation

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.OvershootInterpolator

fun createHandSlideAnimator(handView: View): AnimatorSet {
    // With one value the animator runs from zero to 40 and back. Writing the same value to X and Y
    // moves the hand diagonally down and right.
    val animator = ValueAnimator.ofFloat(40f).apply {
        addUpdateListener {
            val value = it.animatedValue as Float
            handView.translationX = value
            handView.translationY = value
        }
        repeatMode = ValueAnimator.REVERSE
        repeatCount = ValueAnimator.INFINITE
        duration = 600
    }

    return AnimatorSet().apply {
        play(animator)
    }
}

fun createHandWaveAnimator(handView: View, waveView: View): AnimatorSet {
    // The wave shrinks from full size to nothing and grows back, in step with the hand because
    // both loops last 350 ms.
    val moveUpAnimator = ValueAnimator.ofFloat(1f, 0f).apply {
        addUpdateListener {
            val scale = it.animatedValue as Float
            waveView.scaleX = scale
            waveView.scaleY = scale
        }
        repeatMode = ValueAnimator.REVERSE
        repeatCount = ValueAnimator.INFINITE
        duration = 350
    }

    val moveDownAnimator = ValueAnimator.ofFloat(50f).apply {
        addUpdateListener {
            val value = it.animatedValue as Float
            handView.translationX = value
            handView.translationY = value
        }
        repeatMode = ValueAnimator.REVERSE
        repeatCount = ValueAnimator.INFINITE
        duration = 350
    }

    return AnimatorSet().apply {
        // with() starts both looping animators together, so the hand moving down lines up with the
        // wave collapsing.
        play(moveDownAnimator).with(moveUpAnimator)
    }
}

fun createPulseAnimator(vararg buttonViews: View): Animator {
    // Every passed view gets the same scale on each frame. With no views, the updates do nothing.
    val scaleUpAnimator = ValueAnimator.ofFloat(1f, 1.05f).apply {
        addUpdateListener {
            val scale = it.animatedValue as Float
            buttonViews.forEach { view ->
                view.scaleX = scale
                view.scaleY = scale
            }
        }
        repeatMode = ValueAnimator.REVERSE
        repeatCount = ValueAnimator.INFINITE
        duration = 600
    }
    return scaleUpAnimator
}

fun createPressAnimator(vararg buttonViews: View): Animator {
    // The views press in to 90 percent of their size and spring back, over and over.
    return ValueAnimator.ofFloat(1f, 0.9f).apply {
        addUpdateListener { animation ->
            val scaleValue = animation.animatedValue as Float
            buttonViews.forEach { button ->
                button.scaleX = scaleValue
                button.scaleY = scaleValue
            }
        }

        repeatMode = ValueAnimator.REVERSE
        repeatCount = ValueAnimator.INFINITE
        duration = 350
    }
}

fun createDialogEnterAnimator(dialogView: View): Animator {
    val animator = ValueAnimator.ofFloat(0.3f, 1.0f).apply {
        addUpdateListener { animation ->
            val scale = animation.animatedValue as Float
            dialogView.scaleX = scale
            dialogView.scaleY = scale
            // Alpha follows scale, so the dialog fades in from 0.3 opacity as it grows.
            dialogView.alpha = scale
        }
        // The overshoot pushes the value past 1 before it settles, so the dialog briefly grows
        // larger than full size.
        interpolator = OvershootInterpolator()
        duration = 300
    }
    return animator
}

fun createShakeAnimator(view: View, scaleSmall: Float, scaleLarge: Float, shakeDegrees: Float, duration: Long): Animator {
    // Keyframe fractions split the duration. Scale dips to scaleSmall by a quarter, reaches
    // scaleLarge by half, holds it until three quarters, then returns to 1.
    val peakEnd = scaleLarge
    val peakAngle = shakeDegrees

    val scaleXHolder = PropertyValuesHolder.ofKeyframe(
        View.SCALE_X,
        Keyframe.ofFloat(0f, 1f),
        Keyframe.ofFloat(0.25f, scaleSmall),
        Keyframe.ofFloat(0.5f, peakEnd),
        Keyframe.ofFloat(0.75f, peakEnd),
        Keyframe.ofFloat(1f, 1f)
    )

    val scaleYHolder = PropertyValuesHolder.ofKeyframe(
        View.SCALE_Y,
        Keyframe.ofFloat(0f, 1f),
        Keyframe.ofFloat(0.25f, scaleSmall),
        Keyframe.ofFloat(0.5f, peakEnd),
        Keyframe.ofFloat(0.75f, peakEnd),
        Keyframe.ofFloat(1f, 1f)
    )

    // Rotation flips sign every tenth of the duration, giving nine swings. With duration 1000,
    // each swing takes 100 ms. It ends at 0 degrees, so the view is left upright.
    val rotationSequence = PropertyValuesHolder.ofKeyframe(
        View.ROTATION,
        Keyframe.ofFloat(0f, 0f),
        Keyframe.ofFloat(0.1f, -peakAngle),
        Keyframe.ofFloat(0.2f, peakAngle),
        Keyframe.ofFloat(0.3f, -peakAngle),
        Keyframe.ofFloat(0.4f, peakAngle),
        Keyframe.ofFloat(0.5f, -peakAngle),
        Keyframe.ofFloat(0.6f, peakAngle),
        Keyframe.ofFloat(0.7f, -peakAngle),
        Keyframe.ofFloat(0.8f, peakAngle),
        Keyframe.ofFloat(0.9f, -peakAngle),
        Keyframe.ofFloat(1f, 0f)
    )

    return ObjectAnimator.ofPropertyValuesHolder(view, scaleXHolder, scaleYHolder, rotationSequence).apply {
        this.duration = duration
    }
}


fun createShrinkAnimator(vararg buttonViews: View): Animator {
    // Starts enlarged at 1.1 and loops down to normal size and back up.
    val scaleUpAnimator = ValueAnimator.ofFloat(1.1f, 1f).apply {
        addUpdateListener {
            val scale = it.animatedValue as Float
            buttonViews.forEach { view ->
                view.scaleX = scale
                view.scaleY = scale
            }
        }
        repeatMode = ValueAnimator.REVERSE
        repeatCount = ValueAnimator.INFINITE
        duration = 600
    }
    return scaleUpAnimator
}

fun createBreatheAnimator(vararg buttonViews: View): Animator {
    return ValueAnimator.ofFloat(1f, 1.1f).apply {
        addUpdateListener { animation ->
            val scaleValue = animation.animatedValue as Float
            buttonViews.forEach { button ->
                button.scaleX = scaleValue
                button.scaleY = scaleValue
            }
        }

        repeatMode = ValueAnimator.REVERSE
        repeatCount = ValueAnimator.INFINITE
        duration = 450
    }
}

fun createBreathingAnimator(): ValueAnimator {
    // No update listener is attached, so nothing moves until the caller adds one and reads
    // animatedValue.
    return ValueAnimator.ofFloat(1f, 1.1f).apply {
        repeatMode = ValueAnimator.REVERSE
        repeatCount = ValueAnimator.INFINITE
        duration = 450
    }
}

object ViewAnimations {

    /** Lets a guide (hand) view float back and forth. */
    @JvmStatic
    fun startFloatAnimation(view: View) {
        // The animator is started here and not returned, so callers get no handle to it.
        createHandSlideAnimator(view).start()
    }

    /** Lets a view pulse in size. */
    @JvmStatic
    fun startScaleAnimation(view: View) {
        createPulseAnimator(view).start()
    }
}

object ShakeAnimations {

    /** Shakes a view sideways, e.g. on a wrong answer. */
    @JvmStatic
    fun horizontalShake(view: View): Animator {
        // Converts 8 dp to pixels. For example, density 2 gives a 16 px swing.
        val offset = 8 * view.resources.displayMetrics.density
        return ObjectAnimator.ofFloat(
            view, View.TRANSLATION_X,
            0f, -offset, offset, -offset, offset, -offset / 2, offset / 2, 0f
        ).apply {
            // The animator is returned unstarted, so the caller has to start it.
            duration = 400
        }
    }
}
