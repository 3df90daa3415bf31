/*
 * Collects coin counts from a flow and shows them in the dialog's rateText. The first value is
 * written directly after dividing it by the reward callback's progress. Each later value animates
 * over 400 ms from the number already shown to the converted coin amount.
 */
package app.wallet

import android.animation.ValueAnimator
import android.view.animation.AccelerateInterpolator
import app.ads.overlay.ProgressCalculator
import app.ads.overlay2.TextViewUpdateListener
import app.task.TaskManagerImpl
import kotlinx.coroutines.flow.FlowCollector
import app.util3.Strings as Events

class CoinCountCollector(private val owner: CoinRewardDialog) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // 首次直接显示，之后以动画过渡到新值
        if (owner.binding.rateText.text.length == 0) {
            owner.binding.rateText.setText((value / TaskManagerImpl
                .rewardCallback.progress).toString())
        } else {
            var ori: String = owner.binding.rateText.text.toString()
            // Strips a decoded substring from the shown text before parsing, because the animation
            // starts from ori.toFloat(), which throws on text that is not a number.
            if (ori.contains(Events.StringDecoder.decode("", ""))) {
                ori = ori.replace(Events.StringDecoder.decode("", ""), Events.StringDecoder.decode("",""))
            }
            val animator: ValueAnimator = ValueAnimator.ofFloat(
                ori.toFloat(), ProgressCalculator.convertCoins(
                    TaskManagerImpl,
                    value
                )
                    .toFloat()
            )
                .setDuration(400)

            val symbol: String = Events.StringDecoder.decode("","") + Events.StringDecoder.decode(
                "",
                ""
            ) + ""

            // Accelerating interpolation makes the count start slowly and speed up toward the
            // target.
            animator.interpolator = AccelerateInterpolator()
            animator.addUpdateListener(
                TextViewUpdateListener(
                    owner.binding.rateText,
                    symbol
                )
            )
            animator.start()
        }
    }
}
