/*
 * On any ad error, stores the wallet ad count plus two under a decoded preference key.
 */
package app.wallet

import app.prefs.PreferenceStore
import app.reward.AdError2
import app.util3.StringDecoder

object CounterIncrementTwoAction : (AdError2) -> Unit {
    override fun invoke(event: AdError2) {
        val v = WalletManager.instance.adCount + 2
        PreferenceStore.get().putInt(StringDecoder.decode("", ""), v)
    }
}
