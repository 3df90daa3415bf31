package app.settings

import android.content.Context
import app.util.AppContextHolder
import java.util.UUID

/**
 * The id of this install: made once, kept in the app's preferences.
 */
object DeviceIdProvider {

    private const val PREFS_NAME = "device_settings"
    private const val KEY_DEVICE_ID = "device_id"

    @Volatile
    private var deviceId: String? = null

    val Clock: app.settings.Clock get() = app.settings.Clock

    val FeatureFlags: app.settings.FeatureFlags get() = app.settings.FeatureFlags

    fun getInstance(): DeviceIdProvider = this

    /** Loads the id, making one the first time. */
    fun initialize() {
        getDeviceId()
    }

    /** Reads the id from the preferences again. */
    fun update() {
        deviceId = null
        initialize()
    }

    @Synchronized
    fun getDeviceId(): String {
        deviceId?.let { return it }
        val prefs = AppContextHolder.requireContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val id = prefs.getString(KEY_DEVICE_ID, null) ?: UUID.randomUUID().toString().also {
            prefs.edit().putString(KEY_DEVICE_ID, it).apply()
        }
        deviceId = id
        return id
    }

    /** The id, or null before the app has a context. */
    fun getId(): String? = if (AppContextHolder.context == null) null else getDeviceId()

    fun getClockTime(): Long = Clock.now()

    fun currentTime(): Long = System.currentTimeMillis()

    fun isAvailable(): Boolean = Clock.isActive()

    fun isEnabled(): Boolean = Clock.isEnabled()
}
