package app.wallet

import androidx.fragment.app.FragmentActivity
import app.config.AttachListener as ActivityCallback
import eventbus.EventBus
import eventbus.EventBusHolder

/**
 * Publishes the wallet's coin amount on the event bus once the activity is available.
 */
class FragmentRegistrationCallback(
    private val walletState: WalletState
) : ActivityCallback {
    override fun attach(activity: FragmentActivity) {
        EventBusHolder
            .get(EventBus::class.java)
            .post(CoinAmount::class.java.name, CoinAmount(walletState.coin), 0)
    }
}
