/*
 * Collects withdraw-tier lists and redraws the reward dialog for the first tier marked huge. It
 * turns that tier's cash into a coin target and compares it with coins computed from the task
 * manager and wallet rate. It then sets the target number, a status line and the progress bar.
 * Lists without a huge tier leave the view untouched.
 */
package app.ads.overlay

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import app.task.TaskManagerImpl
import app.util3.StringDecoder
import app.wallet.WalletManager
import app.wallet.WithdrawItem
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.flow.FlowCollector

/*
 * 更新进度(view)
 */
class CoinProgressCollector(
    private val fragment: CoinRewardDialog
) : FlowCollector<List<WithdrawItem>> {
    override suspend fun emit(value: List<WithdrawItem>) {
        updateProgress(value)
    }

    // 更新进度
    private fun updateProgress(value: List<WithdrawItem>) {
        // 第一个 huge 档位
        val item = value.firstOrNull { it.huge } ?: return
        val cash = item.cash
        val taskManager = TaskManagerImpl
        // 该档位需要的金币
        val coin = cash / taskManager.rewardCallback.coinRate().toInt()
        val binding = fragment.binding
        // 设置文案数值
        binding.numberText.text = coin.toString()
        // 计算当前进度
        val mCoin = ProgressCalculator.calculate(taskManager, WalletManager.currentRate.value.toFloat())
        // 如果已经达标
        if (mCoin >= coin) {
            binding.rewardText.text = StringDecoder.decode("", "")
        } else {
            // 还差的数值
            val absent = BigDecimal.valueOf(coin - mCoin.toDouble())
                .setScale(2, RoundingMode.HALF_UP)
            val text = StringDecoder.decode(
                "",
                ""
            ) + absent + StringDecoder.decode(
                "",
                ""
            ) + coin + ""
            val string = SpannableString(text)
            // HighlightColor
            val color = Color.parseColor(StringDecoder.decode("", ""))
            // 高亮从第 2 个字符到分隔文本之前
            val index = string.indexOf(StringDecoder.decode("", ""))
            // The span ends at the first occurrence of the separator, which must come after index
            // 2 in the text.
            string.setSpan(HighlightSpan(color), 2, index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.rewardText.text = string
        }
        // 设置进度
        binding.progressBar.max = coin
        // Truncated, so 4.9 coins shows as 4 against the max.
        binding.progressBar.progress = mCoin.toInt()
    }
}
