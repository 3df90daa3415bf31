/*
 * Keeps per-hour usage counters in preferences: a total, one per slot, one per platform, and one
 * per platform and slot. Every key embeds the value from SdkEnvironment.truncateToHour, so when
 * that value changes, reads and writes move to a new key whose count starts at 0. Each increment
 * reads through its matching getter and stores count + 1 under the same key shape.
 */
package adsdk.platform

import app.prefs.PrefsHolder.prefs
import app.util3.Strings

object UsageCounter {
    private val slotKey: String = Strings.decode("", "")
    private val dailyKey: String = Strings.decode("", "")

    // Platform-specific key formats
    private val platformKey: String = Strings.decode("", "")
    private val platformSlotKey: String = Strings.decode("", "")

    /**
     * Reads the total under the hour-truncated key and returns 0 when the key is missing.
     */
    val dailyCount: Int
        get() {
            val prefs = prefs()
            val hourTs = SdkEnvironment.truncateToHour(System.currentTimeMillis())
            return prefs.getInt("$hourTs$dailyKey", 0)
        }

    // Count for a platform
    fun getPlatformCount(platformId: Int): Int {
        val prefs = prefs()
        val hourTs = SdkEnvironment.truncateToHour(System.currentTimeMillis())
        // The format string receives platformId, then hourTs; the slot variant adds slot as a
        // third argument.
        val key = String.format(platformKey, platformId, hourTs)
        return prefs.getInt(key, 0)
    }

    // Count for a platform slot
    fun getPlatformSlotCount(platformId: Int, slot: String): Int {
        val prefs = prefs()
        val hourTs = SdkEnvironment.truncateToHour(System.currentTimeMillis())
        val key = String.format(platformSlotKey, platformId, hourTs, slot)
        return prefs.getInt(key, 0)
    }

    fun getSlotCount(slot: Int): Int {
        val prefs = prefs()
        val hourTs = SdkEnvironment.truncateToHour(System.currentTimeMillis())
        // The key joins hourTs, slotKey and slot with no separator.
        return prefs.getInt("$hourTs$slotKey$slot", 0)
    }

    fun incrementDailyCount() {
        val count = dailyCount
        val hourTs = SdkEnvironment.truncateToHour(System.currentTimeMillis())
        // hourTs is recomputed here rather than taken from the getter, so count + 1 reaches the
        // key it was read from only when both calls truncate to the same value.
        prefs().putInt("$hourTs$dailyKey", count + 1)
    }

    // Increment count for a platform
    fun incrementPlatformCount(platformId: Int) {
        val count = getPlatformCount(platformId)
        val hourTs = SdkEnvironment.truncateToHour(System.currentTimeMillis())
        val key = String.format(platformKey, platformId, hourTs)
        prefs().putInt(key, count + 1)
    }

    // Increment count for a platform slot
    fun incrementPlatformSlotCount(platformId: Int, slot: String) {
        val count = getPlatformSlotCount(platformId, slot)
        val hourTs = SdkEnvironment.truncateToHour(System.currentTimeMillis())
        val key = String.format(platformSlotKey, platformId, hourTs, slot)
        prefs().putInt(key, count + 1)
    }

    fun incrementSlotCount(slot: Int) {
        val count = getSlotCount(slot)
        val hourTs = SdkEnvironment.truncateToHour(System.currentTimeMillis())
        prefs().putInt("$hourTs$slotKey$slot", count + 1)
    }
}
