/*
 * Animates the balance text of the withdraw fragment each time the collected flow emits an
 * integer. On the first emission, when the text is still empty, it writes the value divided by the
 * reward callback's progress directly. Later emissions parse the current text as the start value
 * and animate to ProgressCalculator's result.
 */
package app.wallet

import android.animation.ValueAnimator
import android.view.animation.AccelerateInterpolator
import app.ads.overlay.ProgressCalculator
import app.ads.overlay2.TextViewUpdateListener
import app.task.TaskManagerImpl
import app.util3.Strings
import kotlinx.coroutines.flow.FlowCollector

class AnimatedCounterCollector(
    private val fragment: WithdrawFragment,
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        animateCounter(value)
    }

    private fun animateCounter(i: Int) {
        val preText = fragment.binding.balanceText.text
        if (preText.isEmpty()) {
            fragment.binding.balanceText.text = (i / TaskManagerImpl.rewardCallback.progress).toString()
            return
        }
        val btn = fragment.binding.balanceText
        var preTextString = btn.text.toString()
        // The decoded marker is stripped so that toFloat can parse the text. Any other non-numeric
        // text makes toFloat throw NumberFormatException.
        if (preTextString.contains(Strings.decode("", ""))) {
            preTextString = preTextString.replace(Strings.decode("", ""), Strings.decode("", ""))
        }
        // Runs for 400 ms with an accelerating curve, and TextViewUpdateListener writes each frame
        // to the text view with the prefix.
        val valueAnimator = ValueAnimator
            .ofFloat(
                preTextString.toFloat(),
                ProgressCalculator.calculate(
                    TaskManagerImpl,
                    i,
                ),
            )
            .setDuration(400)
        val prefix = Strings.decode("", "") + Strings.decode("", "") + ""
        valueAnimator.interpolator = AccelerateInterpolator()
        valueAnimator.addUpdateListener(
            TextViewUpdateListener(
                btn,
                prefix,
            ),
        )
        valueAnimator.start()
    }
}
