/*
 * Shows the reward dialog's point count, driven by each emitted point total. The first value goes
 * straight into the empty text view. Later values animate from the number already shown to a
 * target computed from the new total.
 */
package app.wallet

import android.animation.ValueAnimator
import android.view.animation.AccelerateInterpolator
import app.ads.overlay.ProgressCalculator
import app.ads.overlay2.TextViewUpdateListener
import app.task.TaskManagerImpl
import app.util3.StringDecoder
import kotlinx.coroutines.flow.FlowCollector

class AnimatedCountCollector(private val rewardDialog: RewardDialog2) : FlowCollector<Int> {
    override suspend fun emit(newPoints: Int) {
        // An empty text means nothing has been shown yet, so the value is set directly with no
        // animation and the method returns.
        if (rewardDialog.binding.countText.text.isEmpty()) {
            rewardDialog.binding.countText.text =
                (newPoints / TaskManagerImpl.rewardCallback.progress).toString()
            return
        }

        rewardDialog.binding.countText.apply {
            // The current text is parsed as the start value after a decoded marker is replaced.
            // Any other non-numeric text makes toFloat throw.
            val startAmount = text.toString().let {
                if (it.contains(StringDecoder.decode("", "")))
                    it.replace(
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "")
                    )
                else it
            }
            // The target comes from ProgressCalculator rather than from newPoints directly, so
            // start and target use the same scale.
            val destAmount = ProgressCalculator.calculate(TaskManagerImpl, newPoints)
            val animator =
                ValueAnimator.ofFloat(startAmount.toFloat(), destAmount)
                    .setDuration(
                        400// ms
                    )
            val finalText = StringDecoder.decode("", "") + StringDecoder.decode(
                "",
                ""
            ) + ""
            animator.interpolator = AccelerateInterpolator()
            // The listener writes each animated value back into this same text view, using
            // finalText for formatting.
            animator.addUpdateListener(TextViewUpdateListener(this, finalText))
            animator.start()
        }
    }
}
