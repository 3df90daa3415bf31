/*
 * Acts as the dismiss listener that ShowDialogLambda sets. It asks CoinWalletActivity to request a
 * pinned widget, but only while WalletManager reports the reward unclaimed.
 */
package app.wallet

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.fragment.app.FragmentActivity
import app.config.AttachListener
import app.wallet.WalletManager

class PermissionCallback(private val walletActivity: CoinWalletActivity) : AttachListener {
    /**
     * Callers must run on API 26 or higher.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    override fun attach(activity: FragmentActivity) {
        if (!WalletManager.isRewardClaimed) {
            walletActivity.requestPinWidget()
        }
    }
}
