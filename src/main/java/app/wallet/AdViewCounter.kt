/*
 * Keeps a count of watched ads in PrefsHolder's preference store, under a key made of adCountKey
 * plus a suffix that adDateUtils derives from TimeSync.elapsedMillis. Every read and write
 * rebuilds that key, so once the suffix changes the count starts again from 0.
 */
package app.wallet

import app.response.TimeSync
import app.util.adDateUtils
import app.util3.Strings.StringDecoder
import app.prefs.PrefsHolder

object AdViewCounter {
    //广告观看次数
    private val adCountKey = StringDecoder.decode(
        "",
        ""
    )

    /**
     * 已经观看的广告次数
     */
    var adViewCount: Int
        get() {
            return PrefsHolder.PreferenceStore.get().getInt(
                adCountKey + TimeSync.elapsedMillis.adDateUtils(),
                0
            )
        }
        set(value) {
            PrefsHolder.PreferenceStore.get().putInt(
                adCountKey + TimeSync.elapsedMillis.adDateUtils(),
                value
            )
        }

    fun incrementAdViewCount() {
        val viewCount = adViewCount
        PrefsHolder.PreferenceStore.get()
            .putInt(adCountKey + TimeSync.elapsedMillis.adDateUtils(), viewCount + 1)
    }

    /**
     * The result is clamped at zero: a count of 3 with consumeAdSize 5 stores 0, not -2.
     */
    fun reduceAdViewCount(consumeAdSize: Int) {
        PrefsHolder.PreferenceStore.get()
            .putInt(
                adCountKey + TimeSync.elapsedMillis.adDateUtils(),
                maxOf(adViewCount - consumeAdSize, 0)
            )
    }


}
