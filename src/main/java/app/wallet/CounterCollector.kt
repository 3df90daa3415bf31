/*
 * Shows a rate count in CoinWalletActivity's rateText as Int values arrive from a flow. An empty
 * label is filled at once. Later values animate from the displayed number to a ProgressCalculator
 * target, and TextViewUpdateListener writes each frame.
 */
package app.wallet

import android.animation.ValueAnimator
import android.view.animation.AccelerateInterpolator
import kotlinx.coroutines.flow.FlowCollector
import app.ads.overlay2.TextViewUpdateListener
import app.util3.StringDecoder
import app.task.TaskManagerImpl
import app.ads.overlay.ProgressCalculator

class CounterCollector(private val activity: CoinWalletActivity) : FlowCollector<Int> {

    // Sets the counter directly the first time, afterwards animates from the shown value.
    override suspend fun emit(value: Int) {
        val text = activity.binding.rateText.text
        // An empty label marks the first emission. Note that the two branches derive the number
        // differently: here the value is divided by the reward progress, while the animation
        // target comes from ProgressCalculator.
        if (text.isEmpty()) {
            activity.binding.rateText.text = (value / TaskManagerImpl.rewardCallback.progress).toString()
        } else {
            val countTextView = activity.binding.rateText
            // A decoded substring is swapped for another before parsing, because toFloat throws
            // NumberFormatException on text that is not a plain number.
            val cur = countTextView.text.toString().let {
                if (
                    it.contains(
                        StringDecoder.decode(
                            "",
                            ""
                        )
                    )
                ) it.replace(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
                ) else it
            }
            // The animation starts from whatever number is on screen, not from the previous
            // target.
            ValueAnimator.ofFloat(
                cur.toFloat(),
                ProgressCalculator.calculate(
                    TaskManagerImpl,
                    value
                )
            )
                .setDuration(400)
                .apply {
                    // Over the 400 ms, the count moves slowly at first and speeds up toward the
                    // target.
                    interpolator = AccelerateInterpolator()
                    addUpdateListener(TextViewUpdateListener(
                        countTextView,
                        StringDecoder.decode("", "") + StringDecoder.decode("", "") + ""
                    ))
                }
                .start()
        }
    }

}
