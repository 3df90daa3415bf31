/*
 * Shows the balance from a flow of ints: the first value is written straight into the text, and
 * each later value animates the text from the shown number to the new one over 400 ms.
 */
package app.wallet

import android.animation.ValueAnimator
import android.view.animation.AccelerateInterpolator
import app.ads.overlay.ProgressCalculator
import app.ads.overlay2.TextViewUpdateListener
import app.task.TaskManagerImpl
import app.util3.StringDecoder
import kotlinx.coroutines.flow.FlowCollector

class CountUpCollector(private val activity: CoinWithdrawActivity) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // Empty text means nothing has been shown yet, so there is no start value to animate from.
        if (activity.binding.balanceText.text.isEmpty()) {
            activity.binding.balanceText.text =
                (value / TaskManagerImpl.rewardCallback.progress).toString()
        } else {
            // Animate from the currently shown number to the new one
            val tv = activity.binding.balanceText
            var s = tv.text.toString()
            // The shown text is cleaned by a replacement before parsing, because toFloat throws on
            // text that is not a plain number.
            if (s.contains(StringDecoder.decode("", ""))) {
                s = s.replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            }
            val animator = ValueAnimator.ofFloat(s.toFloat(), ProgressCalculator.calculate(TaskManagerImpl, value))
                .setDuration(400L)
            val end = StringDecoder.decode("", "") + StringDecoder.decode("", "") + ""
            animator.interpolator = AccelerateInterpolator()
            animator.addUpdateListener(TextViewUpdateListener(tv, end))
            animator.start()
        }
    }
}
