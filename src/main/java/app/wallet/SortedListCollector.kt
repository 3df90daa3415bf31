/*
 * Sorts each emitted withdraw list by ascending weight, passes it to the adapter, and selects the
 * first item.
 */
package app.wallet

import app.wallet.WalletManager as WalletSettings
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class SortedListCollector(
    private val fragment: WithdrawFragment,
) : FlowCollector<List<WithdrawItem>> {
    override suspend fun emit(value: List<WithdrawItem>) {
        sortAndShow(value)
    }

    private suspend fun sortAndShow(list: List<WithdrawItem>) {
        val withdrawItems = list.sortedBy { it.weight }
        fragment.adapter.updateItems(withdrawItems, true)
        val first = withdrawItems.firstOrNull()
        // An empty list leaves the selection unchanged.
        if (first != null) {
            fragment.onItemSelected(first)
        }
        // The tour appears only for exactly six items with the ad feature on. Here delay suspends
        // the collector for 200 ms without blocking the thread.
        if (withdrawItems.size == 6 && WalletSettings.instance.isAdFeatureOn()) {
            delay(200)
            fragment.showGuideTour()
        }
    }
}
