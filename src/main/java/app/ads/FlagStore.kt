/*
 * Reads and clears a stored boolean preference that counts as enabled until disable writes false.
 */
package app.ads

import app.prefs.PrefsHolder
import app.util3.StringDecoder

@JvmField
val PREF_KEY = StringDecoder.decode("", "")

fun isEnabled(): Boolean {
    return PrefsHolder.store.getBoolean(PREF_KEY, true)
}

fun disable() {
    PrefsHolder.store.putBoolean(PREF_KEY, false)
}
