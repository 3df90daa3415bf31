/*
 * Keeps the wallet config's entries in a StateFlow that starts from whatever WalletManager already
 * holds and is refreshed each time attach fetches the config again; it also tests an amount
 * against WalletManager's ad count.
 */
package app.wallet

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.config.ResourceViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** The wallet page's withdraw entries: the wallet config's entries, loaded when a page attaches. */
class WalletStateViewModel(application: Application) : ResourceViewModel(application) {

    /**
     * Seeded at construction, so collectors see an empty list, not null, before any config has
     * been fetched.
     */
    val state = MutableStateFlow<List<WalletState>>(WalletManager.configList.orEmpty())

    fun attach(activity: FragmentActivity) {
        activity.lifecycleScope.launch {
            // The assignment waits for the fetch to return, so it reads the config the fetch left;
            // the coroutine is tied to the activity's lifecycle.
            WalletManager.fetchWalletConfig()
            state.value = WalletManager.configList.orEmpty()
        }
    }

    /**
     * True when the ad count is at least amount: 5 against 5 gives true, 4 against 5 gives false.
     */
    fun isAmountSufficient(amount: Int): Boolean = WalletManager.adCountFlow.value >= amount
}
