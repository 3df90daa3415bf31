/*
 * Plays the coin animation with the message's amount, but only when the message type matches one
 * decoded string.
 */
package app.wallet

import app.reward.AdCompletionMessage
import app.util3.StringDecoder

class TaskMessageAction(
    private val activity: CoinWithdrawActivity,
    private val taskCompletedMessage: AdCompletionMessage
) {
    operator fun invoke() {
        if (taskCompletedMessage.type == StringDecoder.decode("", "")) {
            activity.playCoinAnimation(taskCompletedMessage.amount)
        }
    }
}
