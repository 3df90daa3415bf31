/*
 * Orders WithdrawItem entries by ascending weight, so lower weights come first.
 */
package app.wallet

class ItemComparator : Comparator<WithdrawItem> {
    override fun compare(o1: WithdrawItem, o2: WithdrawItem): Int {
        return compareValues(o1.weight, o2.weight)
    }
}
