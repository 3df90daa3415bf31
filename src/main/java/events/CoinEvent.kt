package events

// Posted on the event bus, under its class name, when the user's coins change: the kind of change and the coins
class CoinEvent(val type: String, val amount: Int) {

    // The same two values under the names the observers read them by
    val text get() = type
    val coin get() = amount
    val count get() = amount
}
