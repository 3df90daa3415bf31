/*
 * Sorts emitted withdraw items by ascending weight, submits them to the dialog's adapter and
 * selects the first.
 */
package app.wallet

import kotlinx.coroutines.flow.FlowCollector

class SortedItemsCollector(private val rewardDialog: RewardDialog2) :
    FlowCollector<List<WithdrawItem>> {
    override suspend fun emit(withdrawItems: List<WithdrawItem>) {
        val myItems = withdrawItems.sortedWith { w1, w2 ->
            compareValues(w1.weight, w2.weight)
        }
        rewardDialog.adapter.submitList(myItems, true)

        // An empty list leaves the current selection unchanged.
        if (myItems.isNotEmpty()) {
            rewardDialog.onItemSelected(myItems.first())
        }
    }
}
