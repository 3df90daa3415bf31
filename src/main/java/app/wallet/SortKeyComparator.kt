/*
 * Orders withdraw items by ascending weight, so lower weights come first.
 */
package app.wallet

class SortKeyComparator : Comparator<WithdrawItem> {
    override fun compare(a: WithdrawItem, b: WithdrawItem): Int =
        compareValues(a.weight, b.weight)
}
