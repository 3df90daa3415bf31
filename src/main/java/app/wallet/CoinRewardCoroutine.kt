/*
 * Shows a coin task fragment for the given coin count through AdDialogHelper, using the activity's
 * fragment manager.
 */
package app.wallet

import ads.view.AdDialogHelper
import com.b.w.mobile.ui.core.createCoinTaskFragment

fun CoinWidgetConfigActivity.showCoinRewardFor(coinNum: Int) {
    val fragment = createCoinTaskFragment(coinNum)
    val manager = supportFragmentManager
    AdDialogHelper.showAdDialog("", "", manager, "", "", fragment, manager)
}
