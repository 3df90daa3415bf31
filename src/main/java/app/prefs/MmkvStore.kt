/*
 * A typed wrapper over one MMKV instance. Each getter passes its default to the matching MMKV
 * decode call, which returns that default when the key is missing. Each put writes through encode.
 */
package app.prefs

import com.tencent.mmkv.MMKV

// The store behind PreferenceStore: its values kept in one MMKV file
class MmkvStore(private val mmkv: MMKV) {

    fun getInt(key: String, defaultValue: Int): Int = mmkv.decodeInt(key, defaultValue)

    fun putInt(key: String, value: Int) {
        mmkv.encode(key, value)
    }

    fun getLong(key: String, defaultValue: Long): Long = mmkv.decodeLong(key, defaultValue)

    fun putLong(key: String, value: Long) {
        mmkv.encode(key, value)
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = mmkv.decodeBool(key, defaultValue)

    fun putBoolean(key: String, value: Boolean) {
        mmkv.encode(key, value)
    }

    /**
     * With a null default, a missing key yields null; the same holds for getBytes.
     */
    fun getString(key: String, defaultValue: String?): String? = mmkv.decodeString(key, defaultValue)

    fun putString(key: String, value: String) {
        mmkv.encode(key, value)
    }

    fun getBytes(key: String, defaultValue: ByteArray?): ByteArray? = mmkv.decodeBytes(key, defaultValue)

    fun putBytes(key: String, value: ByteArray) {
        mmkv.encode(key, value)
    }

    fun contains(key: String): Boolean = mmkv.containsKey(key)

    fun remove(key: String) {
        mmkv.removeValueForKey(key)
    }

    /**
     * Removes every key in this MMKV file, including keys not written through this class.
     */
    fun clear() {
        mmkv.clearAll()
    }
}
