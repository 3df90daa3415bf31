package app.prefs

// The app's key-value settings. Start-up (AppInitializer) sets the delegate to an MmkvStore
// over the app's MMKV file; every caller reads and writes through this one store.
object PreferenceStore {

    lateinit var delegate: MmkvStore

    @JvmField
    val instance = this

    val prefs get() = this

    fun getInstance() = this

    fun get() = this

    fun instance() = this

    fun prefs() = this

    fun getInt(key: String, defaultValue: Int): Int = delegate.getInt(key, defaultValue)

    fun putInt(key: String, value: Int) = delegate.putInt(key, value)

    fun getLong(key: String, defaultValue: Long): Long = delegate.getLong(key, defaultValue)

    fun putLong(key: String, value: Long) = delegate.putLong(key, value)

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = delegate.getBoolean(key, defaultValue)

    fun putBoolean(key: String, value: Boolean) = delegate.putBoolean(key, value)

    // With a non-null default the answer is never null; with null it is null when the key is unset
    fun getString(key: String, defaultValue: String): String = delegate.getString(key, defaultValue) ?: defaultValue

    fun getString(key: String, defaultValue: Nothing?): String? = delegate.getString(key, defaultValue)

    fun putString(key: String, value: String) = delegate.putString(key, value)

    fun getBytes(key: String, defaultValue: ByteArray): ByteArray = delegate.getBytes(key, defaultValue) ?: defaultValue

    fun getBytes(key: String, defaultValue: Nothing?): ByteArray? = delegate.getBytes(key, defaultValue)

    fun putBytes(key: String, value: ByteArray) = delegate.putBytes(key, value)

    fun contains(key: String): Boolean = delegate.contains(key)

    fun remove(key: String) = delegate.remove(key)
}
