package app.wallet

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.fragment.app.FragmentActivity
import app.config.AttachListener

/**
 * Requests the pin widget again unless the reward has already been claimed.
 */
class AdErrorHandler(private val coinActivity: CoinWidgetConfigActivity) : AttachListener {

    @RequiresApi(Build.VERSION_CODES.O)
    override fun attach(activity: FragmentActivity) {
        if (!WalletManager.isRewardClaimed) {
            coinActivity.requestPinWidget()
        }
    }

}
