/*
 * Reads and writes the ad display flags and style through PrefsHolder.PrefStore(), calling it
 * again on every access instead of keeping a reference.
 */
package app.ads

import app.prefs.PrefsHolder
import app.util3.Strings

/**
 * Ad display flags and the display style, kept in the preference store.
 */
object AdDisplayPrefs {
	@JvmField
	val enabledKey = Strings.decode("", "")
	@JvmField
	val dismissedKey = Strings.decode("", "")
	@JvmField
	val shownKey = Strings.decode("", "")

	@JvmField
	val styleKey = Strings.decode("", "")
	/**
	 * Falls back to style 1 when nothing has been stored.
	 */
	val style get() = PrefsHolder.PrefStore()
		.getInt(styleKey, 1)
	fun setStyle(style: Int) {
		PrefsHolder.PrefStore().putInt(styleKey, style)
	}

	/**
	 * Dismissed, like enabled and shown, reads as true until a false has been stored under its
	 * key.
	 */
	val isDismissed: Boolean
		get() = PrefsHolder.PrefStore().getBoolean(dismissedKey, true)
	val isEnabled: Boolean
		get() = PrefsHolder.PrefStore().getBoolean(enabledKey, true)

	/**
	 * These three setters only ever store false; no member here sets a flag back to true.
	 */
	fun disable(){ PrefsHolder.PrefStore().putBoolean(enabledKey, false) }
	fun clearDismissed(){ PrefsHolder.PrefStore().putBoolean(dismissedKey, false) }
	fun resetShown(){ PrefsHolder.PrefStore().putBoolean(shownKey, false) }
	val isShown: Boolean
		get() = PrefsHolder.PrefStore().getBoolean(shownKey, true)
}
