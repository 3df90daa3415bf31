/*
 * Stores the wallet ad count plus one under a decoded preference key, but only for coin events
 * with non-empty text.
 */
package app.wallet

import app.prefs.PreferenceStore
import events.CoinEvent
import app.util3.StringDecoder

object CounterIncrementAction : (CoinEvent) -> Unit {
    override fun invoke(event: CoinEvent) {
        if (event.text.isNotEmpty()) {
            val v = WalletManager.instance.adCount + 1
            PreferenceStore.get().putInt(StringDecoder.decode("", ""), v)
        }
    }
}
