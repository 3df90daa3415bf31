/*
 * Builds a coin task fragment for the given coin count when invoked and hands it to the ad dialog
 * helper along with the activity's fragment manager.
 */
package app.wallet

import ads.view.AdDialogHelper
import com.b.w.mobile.ui.core.createCoinTaskFragment
import kotlinx.coroutines.CoroutineScope

class ShowCoinDialogAction(
    private val coinNum: Int,
    private val activity: CoinWithdrawActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val coinDialog = createCoinTaskFragment(coinNum)
        // The same manager instance fills both manager arguments of the helper call.
        val manager = activity.supportFragmentManager
        AdDialogHelper.showAdDialog(
            "",
            "",
            manager,
            "",
            "",
            coinDialog,
            manager,
        )
    }

}
