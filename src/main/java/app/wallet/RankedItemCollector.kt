package app.wallet

import kotlinx.coroutines.flow.FlowCollector

/** Lists the withdraw items on the withdraw page v2 in their ranked order and selects the first. */
class RankedItemCollector(private val activity: WithdrawActivity2) : FlowCollector<List<WithdrawItem>> {
    override suspend fun emit(value: List<WithdrawItem>) {
        val sorted = value.sortedWith(SortKeyComparator())
        activity.adapter.submitList(sorted, true)
        if (sorted.isNotEmpty()) {
            activity.adapter.selectedPosition = 0
            activity.onItemSelected(sorted[0])
        }
    }
}
