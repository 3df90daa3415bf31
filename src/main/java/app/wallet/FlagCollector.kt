/*
 * Sets the status bar color on the withdraw screen when the flow emits true; false leaves it
 * unchanged.
 */
package app.wallet

import statusbar.StatusBarUtils
import kotlinx.coroutines.flow.FlowCollector

class FlagCollector(private val activity: CoinWithdrawActivity) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            StatusBarUtils.setStatusBarColor(activity, -0x1)
        }
    }
}
