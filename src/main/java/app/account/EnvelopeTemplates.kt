/*
 * Splits a money total into a given number of random positive shares and picks preset user entries
 * at random. The decoded texts and the 30 PRESETS entries are computed once, when the object is
 * first loaded, and are then read-only from here. splitAmount stands alone, while both picking
 * methods draw from the same PRESETS list.
 */
package app.account

import app.util3.StringDecoder
import java.util.Collections
import kotlin.random.Random

object EnvelopeTemplates {

    /**
     * 60 seconds times 1000 milliseconds.
     */
    const val ONE_MINUTE_MILLIS = 60_000L

    /**
     * Each text is decoded once, at object initialization, and exposed as a plain static field to
     * Java callers.
     */
    @JvmField
    val encodedText1: String = StringDecoder.decode("", "")
    @JvmField
    val encodedText2: String = StringDecoder.decode("", "")
    @JvmField
    val encodedText3: String = StringDecoder.decode("", "")
    @JvmField
    val encodedText4: String = StringDecoder.decode("", "")
    @JvmField
    val encodedText5: String = StringDecoder.decode("", "")
    @JvmField
    val encodedText6: String = StringDecoder.decode("", "")
    @JvmField
    val encodedText7: String = StringDecoder.decode("", "")
    @JvmField
    val encodedText8: String = StringDecoder.decode("", "")
    @JvmField
    val encodedText9: String = StringDecoder.decode("", "")


    /**
     * Shared pool for both picking methods below, which read it without changing it.
     */
    val PRESETS = arrayListOf(
        UserInfo(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        UserInfo(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        UserInfo(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        UserInfo(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        UserInfo(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        UserInfo(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        UserInfo(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        UserInfo(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        UserInfo(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        UserInfo(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        UserInfo(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        UserInfo(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        UserInfo(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        UserInfo(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        UserInfo(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        UserInfo(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        UserInfo(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        UserInfo(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        UserInfo(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        UserInfo(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        UserInfo(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        UserInfo(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        UserInfo(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        UserInfo(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        UserInfo(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        UserInfo(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        UserInfo(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        UserInfo(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        UserInfo(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        UserInfo(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
    )

    /**
     * Returns an empty list when the total is smaller than the share count, or when the count is
     * below 1. With a count of 1 the loop is skipped and the single share is the whole total.
     */
    fun splitAmount(moneyNumber: Int, needSplitAmount: Long): ArrayList<Long> {
        var newNeedSplitAmount = needSplitAmount
        var newMoneyNumber = moneyNumber
        val moneys = ArrayList<Long>()
        // The guard ensures the first average, needSplitAmount / moneyNumber, is at least 1, so
        // the first nextLong bound is positive.
        if (newNeedSplitAmount < newMoneyNumber || newMoneyNumber < 1) return moneys

        val moneyTemp = LongArray(newMoneyNumber)
        // Each share is random in [1, 2 * average - 1]; the last one takes the remainder
        for (j in 0 until newMoneyNumber - 1) {
            // The average is recomputed from what is left, using integer division. For example, a
            // total of 10 over 3 shares gives a max of 6, so the first share falls in 1..5.
            val max = newNeedSplitAmount / newMoneyNumber * 2
            val amount = Random.nextLong(max - 1) + 1
            moneyTemp[j] = amount
            newNeedSplitAmount -= moneyTemp[j]
            newMoneyNumber--
        }
        // Continuing the example, after shares of 4 and 5 the last slot takes the remaining 1, so
        // the shares always add up to the original total.
        moneyTemp[moneyTemp.size - 1] = newNeedSplitAmount
        val list: MutableList<Long> = moneyTemp.toMutableList()
        // Shuffling keeps the remainder share from always landing last.
        Collections.shuffle(list)
        for (v in list) {
            moneys.add(v)
        }
        return moneys
    }

    fun pickRandomPreset(): UserInfo {
        // The upper bound is exclusive, so every index from 0 to size minus 1 can be chosen.
        return PRESETS[Random.nextInt(0, PRESETS.size)]
    }

    fun pickPresets(count: Int): ArrayList<UserInfo> {
        val target = arrayListOf<UserInfo>()
        // shuffled works on a copy, so PRESETS keeps its order. take returns every entry when
        // count exceeds the size and throws on a negative count.
        target.addAll(PRESETS.shuffled().take(count))
        return target
    }
}
