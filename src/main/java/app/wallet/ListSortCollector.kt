/*
 * Sorts each emitted withdraw list by weight, submits it and selects its first item.
 */
package app.wallet

import app.wallet.WalletManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class ListSortCollector(private val activity: CoinWithdrawActivity) : FlowCollector<List<WithdrawItem>> {
    override suspend fun emit(value: List<WithdrawItem>) {
        val sorted = value.sortedWith(SortKeyComparator())
        activity.coinAdapter.submitList(sorted, true)
        if (sorted.isNotEmpty()) {
            activity.onItemSelected(sorted[0])
        }
        // The guide overlay appears only for exactly six items with the ad feature on, after a 200
        // ms delay.
        if (sorted.size == 6 && WalletManager.isAdFeatureOn()) {
            delay(200L)
            activity.showGuideOverlay()
        }
    }
}
