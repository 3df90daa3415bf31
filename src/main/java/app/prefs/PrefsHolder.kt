package app.prefs

// Hands out the app's PreferenceStore under the names its callers use
object PrefsHolder {

    @JvmField
    val PreferenceStore = app.prefs.PreferenceStore

    @JvmField
    val instance = PreferenceStore

    @JvmField
    val store = PreferenceStore

    @JvmField
    val preferenceStore = PreferenceStore

    fun getInstance() = PreferenceStore

    fun prefs() = PreferenceStore

    fun getPrefs() = PreferenceStore

    fun preferenceStore() = PreferenceStore

    fun PrefStore() = PreferenceStore
}
