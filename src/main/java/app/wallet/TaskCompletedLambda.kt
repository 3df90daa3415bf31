/*
 * Passes the message's coins to CoinWalletActivity only when the completion status equals a
 * decoded value. Any other status is ignored.
 */
package app.wallet

import app.reward.AdCompletionMessage
import app.util3.StringDecoder

class TaskCompletedLambda(private val taskCompletedMessage: AdCompletionMessage, private val activity: CoinWalletActivity) {

    operator fun invoke() {
        if (taskCompletedMessage.status == StringDecoder.decode("", "")) {
            activity.awardCoinsWhenResumed(taskCompletedMessage.coins)
        }
    }
}
