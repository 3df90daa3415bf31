/*
 * Keeps nine tip texts and nine drawable IDs for the view, and reads and writes a saved alias
 * string through the shared PreferenceStore. Each preference key comes from StringDecoder when it
 * is used.
 */
package com.app.mobile.ui.videoplayer

import android.app.Application
import app.config.ResourceViewModel
import app.prefs.PreferenceStore
import app.util3.StringDecoder

class AppIconViewModel(application: Application) : ResourceViewModel(application) {
    val tipTexts = arrayOf(
        StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""),
        StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""),
        StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", "")
    )
    /**
     * A mutable ArrayList with the same count as tipTexts, nine entries.
     */
    val iconResIds = arrayListOf(
        R.drawable.C9Crr293rrr, R.drawable.CC158mmmm7m, R.drawable.CC4hhh7hh, R.drawable.CCc596cc3cc, R.drawable.CCq633qq7qq,
        R.drawable.Ccc3cCcc581, R.drawable.CdCd5d461dd, R.drawable.CdCd5dd430d, R.drawable.Ce313e3eeCe
    )

    /**
     * Returns null when no alias has been stored yet, because null is the default passed to
     * getString.
     */
    fun getSavedAlias(): String? = PreferenceStore.get().getString(StringDecoder.decode("", ""), null)

    fun saveAlias(alias: String) {
        PreferenceStore.get().putString(StringDecoder.decode("", ""), alias)
    }
}
