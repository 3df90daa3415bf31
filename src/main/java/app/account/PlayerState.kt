/*
 * Collects player-facing state in one singleton. The balance comes from WalletManager's StateFlow,
 * level and a boolean flag come from PreferenceStore, and task rewards come from AppConfig.
 * Derived values such as hasMinimumMoney and levelTier are recomputed on every read, so they
 * follow changes to the backing stores without caching.
 */
package app.account

import app.config.AppConfig
import app.config.getReward
import app.prefs.PreferenceStore
import app.util3.StringDecoder
import app.wallet.WalletManager
import kotlinx.coroutines.flow.MutableStateFlow

object PlayerState {

    @JvmField
    val PREF_KEY_NAME: String = StringDecoder.decode("", "")

    @JvmField
    val PREF_KEY_TITLE: String = StringDecoder.decode("", "")

    @JvmField
    val PREF_KEY_FLAG: String = StringDecoder.decode("", "")

    /**
     * Held only in memory, and nothing in this object saves it.
     */
    var cachedUserId: String = StringDecoder.decode("", "")

    var cachedToken: String = StringDecoder.decode("", "")

    val money get() = WalletManager.instance.balanceAmount.value.toLong() * 1L

    /**
     * True at 50,000 or more, so a balance of 49,999 gives false.
     */
    val hasMinimumMoney: Boolean
        get() = money >= 50_000

    fun addMoney(addMoney: Long) {
        val flow: MutableStateFlow<Int> = WalletManager.instance.balanceAmount
        // A negative amount subtracts, and the amount is narrowed to Int before it is added.
        flow.value = flow.value + addMoney.toInt()
    }

    fun getTaskReward(completeTaskNum: Int): Int =
        AppConfig.instance.getReward(completeTaskNum)

    val level: Int
        get() = PreferenceStore.instance.getInt(StringDecoder.decode("", ""), 0)

    /**
     * Reads true until markFlagSet has stored false.
     */
    val isFlagSet: Boolean
        get() = PreferenceStore.instance.getBoolean(PREF_KEY_FLAG, true)

    val levelTier: Int
        get() {
            // Ranges are checked in order: for example, level 15 falls in 11 to 20 and gives tier
            // 5, and negative levels fall through to 1.
            val level = this.level
            if (level == 0) return 1
            if (1 <= level && level < 3) return 2
            if (3 <= level && level < 6) return 3
            if (6 <= level && level < 11) return 4
            if (11 <= level && level < 21) return 5
            if (21 <= level && level < 51) return 6
            if (51 <= level && level < 101) return 7
            if (101 <= level && level < 201) return 8
            if (201 <= level && level < 321) return 9
            if (321 <= level && level < 471) return 10
            if (471 <= level && level < 601) return 11
            if (601 <= level && level < 801) return 12
            if (801 <= level && level < 1201) return 13
            if (1201 <= level && level < 1801) return 14
            if (1800 <= level && level < 3001) return 15
            if (level > 3000) return 16
            return 1
        }


    fun markFlagSet() {
        PreferenceStore.instance.putBoolean(PREF_KEY_FLAG, false)
    }

}
