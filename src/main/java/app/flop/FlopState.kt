/*
 * Mutable holder for a flopped flag, its animation status and an optional animator.
 */
package app.flop

import android.animation.Animator

data class FlopState(
    var flopped: Boolean,
    var flopAnimStatus: FlopAnimStatus,
    var flopAnim: Animator? = null
)
