package animation

import android.animation.Animator
import android.view.View

/** [createPressAnimator] over the views of an array. */
fun Array<out View>.createPressAnimator(): Animator = createPressAnimator(*this)
