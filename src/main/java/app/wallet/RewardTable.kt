package app.wallet

/** Events of the wallet, posted on the event bus under their class names. */
object RewardTable {

    /** The wallet config was fetched: its first entry, or none when there is no config. */
    class WalletState(val config: app.wallet.WalletState? = null)

    /** The coin balance changed. */
    class CoinUpdate
}
