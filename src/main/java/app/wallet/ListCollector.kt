/*
 * Sorts each emitted WithdrawItem list by ascending weight and submits it to the activity's coin
 * adapter. It then selects the first item unless the list is empty.
 */
package app.wallet

import kotlinx.coroutines.flow.FlowCollector

class ListCollector(
    private val activity: CoinWalletActivity
) : FlowCollector<List<WithdrawItem>> {
    override suspend fun emit(items: List<WithdrawItem>) {
        val sorted = items.sortedWith(ItemComparator())
        activity.coinAdapter.submitList(sorted, true)
        if (sorted.isNotEmpty()) activity.onItemSelected(sorted.first())
    }
}
