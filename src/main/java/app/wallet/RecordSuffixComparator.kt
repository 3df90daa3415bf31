/*
 * Orders WalletState records by the integer after the last decoded delimiter in additional.flag.
 */
package app.wallet

import app.util3.Strings

class RecordSuffixComparator : Comparator<WalletState> {
    override fun compare(o1: WalletState?, o2: WalletState?): Int {
        val suffix1 = o1?.additional?.flag?.split(Strings.StringDecoder.decode("", ""))?.last()?.toInt()
        val suffix2 = o2?.additional?.flag?.split(Strings.StringDecoder.decode("", ""))?.last()?.toInt()
        // A missing state, additional or flag gives a null suffix, which compareValues sorts
        // before any number.
        return compareValues(suffix1, suffix2)
    }
}
