/*
 * On each tick shows end minus count in the countdown text, so end 5 after count 2 shows 3.
 */
package app.ads.overlay

import androidx.core.timer.Interval
import com.b.w.mobile.ui.core.R

class CountdownTickAction(
    private val fragment: CoinRewardDialog
) : Function2<Interval, Long, Unit> {
    override fun invoke(interval: Interval, tick: Long) {
        // 显示剩余数值
        fragment.binding.countdownText.text =
            fragment.getString(R.string.countdown_seconds, (interval.end - interval.count).toString())
    }
}
