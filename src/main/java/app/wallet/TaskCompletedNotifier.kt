/*
 * Shows the coin reward only for messages whose type equals the decoded string.
 */
package app.wallet

import app.reward.AdCompletionMessage
import app.util3.StringDecoder

fun CoinWidgetConfigActivity.onTaskCompleted(message: AdCompletionMessage) {
    val isCompleted = message.type == StringDecoder.decode("", "")
    if (isCompleted) showCoinRewardFor(message.coinNum)
}
