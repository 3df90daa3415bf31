/*
 * Shows a coin reward with the event's count only when the event type matches the decoded string,
 * and ignores other types.
 */
package app.wallet

import events.CoinEvent
import app.util3.Strings

class ShowTaskMessageAction(
    private val taskCompletedMessage: CoinEvent,
    private val fragment: WithdrawFragment,
) {
    operator fun invoke() {
        if (taskCompletedMessage.type == Strings.decode("", "")) {
            fragment.showCoinReward(taskCompletedMessage.count)
        }
    }
}
