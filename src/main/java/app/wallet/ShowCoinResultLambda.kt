/*
 * Builds a coin task fragment for coinNum and hands it to AdDialogHelper with the host activity's
 * fragment manager.
 */
package app.wallet

import androidx.fragment.app.FragmentManager
import ads.view.AdDialogHelper
import com.b.w.mobile.ui.core.createCoinTaskFragment

class ShowCoinResultLambda(
    private val coinNum: Int,
    private val owner: CoinRewardDialog
) {
    operator fun invoke() {
        val fragment = createCoinTaskFragment(coinNum)

        // activity is null when the owner is detached, and then the fragment is built but never
        // shown.
        owner.activity?.let {
            val fm: FragmentManager = it.supportFragmentManager
            AdDialogHelper.showAdDialog(
                "",
                "",
                fm,
                "",
                "",
                fragment,
                fm
            )
        }
    }
}
