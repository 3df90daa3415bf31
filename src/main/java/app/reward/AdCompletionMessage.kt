package app.reward

// Posted on the event bus, under its class name, when a reward task is done: which task, and the coins it gives
class AdCompletionMessage(val taskPosition: String, val coins: Int) {

    // The same two values under the names the observers read them by
    val type get() = taskPosition
    val status get() = taskPosition
    val action get() = taskPosition
    val position get() = taskPosition
    val uuid get() = taskPosition
    val taskId get() = taskPosition
    val amount get() = coins
    val coinNum get() = coins
    val coinCount get() = coins
    val value get() = coins
    val rewardCoins get() = coins
    val bonus get() = coins
    val reward get() = coins
}
