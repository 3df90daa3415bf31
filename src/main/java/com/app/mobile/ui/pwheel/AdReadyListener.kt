/*
 * Runs when the activity attaches. It restarts the ball animation and re-enables spinning and the
 * first-day key. If the shared ad-ready flag is set, it clicks that key once day mode is checked.
 */
package com.app.mobile.ui.pwheel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.config.AttachListener as ActivityCallback
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AdReadyListener(
    private val wheel: WheelFragment,
    private val adReady: Ref.BooleanRef
) : ActivityCallback {

    override fun attach(activity: FragmentActivity) {
        wheel.ballAnimator.start()
        wheel.canSpin = true
        wheel.binding.imageOne.isClickable = true

        if (adReady.element) {
            // After a short pause, press the first-day key when day mode is checked
            wheel.lifecycleScope.launch {
                delay(700)
                // Checked after the delay, so unchecking during the 700 ms pause prevents the
                // click.
                if (wheel.binding.checkBox.isChecked) {
                    wheel.binding.imageOne.performClick()
                }
            }
        }
    }
}
