package app.settings

import app.util.AppContextHolder
import java.util.UUID

/**
 * Install and session values: the ad switch, the install time, the values sent with every
 * request (hid, sid, atm, atrb) and a deep link waiting to be opened.
 */
object Clock {

    /** The ad switch for this install; the data SDK may turn it off. */
    @Volatile
    @JvmField
    var adEnabled: Boolean = true

    /** Deep link from a recall notification, waiting to be opened. */
    @JvmField
    var pendingUrl: String? = null

    /** Key of the page that asks for ads next. */
    @Volatile
    private var adKey: String? = null

    private val sessionId: String = UUID.randomUUID().toString()

    fun setAdKey(key: String) {
        adKey = key
    }

    @JvmStatic
    fun isActive(): Boolean = adEnabled

    fun isEnabled(): Boolean = adEnabled

    fun isAdAllowed(): Boolean = adEnabled

    fun isAdEnabled(): Boolean = adEnabled

    fun isSynced(): Boolean = adEnabled

    fun isElapsed(): Boolean = adEnabled

    fun hasAgreedPrivacy(): Boolean = adEnabled

    fun shouldRequestPermissions(): Boolean = adEnabled

    fun isDarkMode(): Boolean = adEnabled

    fun isLocalDisabled(): Boolean = !adEnabled

    /** Install time in milliseconds; it stays the same for the install. */
    fun now(): Long = FeatureFlags.getLaunchTimeMillis()

    fun getCurrentTimeMillis(): Long = now()

    /** Hardware id. */
    fun getHid(): String = FeatureFlags.getAndroidId()

    /** Id of this process run. */
    fun getSid(): String = sessionId

    /** Activation (install) time in seconds. */
    fun getAtm(): Long = now() / 1000

    /** Attribution: the package that installed the app, empty when unknown. */
    fun getAtrb(): String {
        val context = AppContextHolder.context ?: return ""
        return try {
            @Suppress("DEPRECATION")
            context.packageManager.getInstallerPackageName(context.packageName) ?: ""
        } catch (e: Exception) {
            ""
        }
    }
}
