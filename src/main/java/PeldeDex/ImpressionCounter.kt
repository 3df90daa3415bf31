/*
 * Keeps an impression count in memory, loaded from the preference store and written back on each
 * increment.
 */
package PeldeDex

import app.util3.StringDecoder
import app.prefs.PreferenceStore

object ImpressionCounter {

    val countKey: String = StringDecoder.decode("", "")

    var count: Int = PreferenceStore.getInstance().getInt(StringDecoder.decode("", ""), 0)

    fun increment() {
        count++
        PreferenceStore.getInstance().putInt(countKey, count)
    }
}
