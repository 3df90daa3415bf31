/*
 * Builds the coin-task dialog for coinNum and hands it to AdDialogHelper with the hosting
 * activity's fragment manager, which is passed twice.
 */
package app.wallet

import ads.view.AdDialogHelper
import com.b.w.mobile.ui.core.createCoinTaskFragment as createCoinAd

fun showCoinDialog(coinNum: Int, fragment: CoinTaskFragment) {
    val dialog = createCoinAd(coinNum)
    val manager = fragment.requireActivity().supportFragmentManager
    AdDialogHelper.showAdDialog(
        "",
        "",
        manager,
        "",
        "",
        dialog,
        manager
    )
}
