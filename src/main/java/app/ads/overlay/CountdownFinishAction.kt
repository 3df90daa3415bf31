/*
 * Runs when the dialog's countdown ends: it hides the countdown text and clicks the close button
 * only while that button is clickable.
 */
package app.ads.overlay

import androidx.core.timer.Interval
import app.util.setInvisible

class CountdownFinishAction(
    private val fragment: CoinRewardDialog
) : Function2<Interval, Long, Unit> {
    override fun invoke(interval: Interval, tick: Long) {
        val bind = fragment.binding
        // 隐藏倒计时
        bind.countdownText.setInvisible()
        // 关闭按钮
        val closeView = bind.closeButton
        // 可以点击时
        if (closeView.isClickable) {
            // 自动点击
            closeView.performClick()
        }
    }
}
