/*
 * Persists three boolean user settings (notification, bullet screens, vibrate) through the shared
 * PreferenceStore instance. Each setting pairs a getter and a setter on one decoded key.
 */
package app.settings3

import app.prefs.PreferenceStore
import app.util3.Strings.StringDecoder

object SettingsStore {

    private val notificationKey = StringDecoder.decode("", "")
    private val bulletScreensKey = StringDecoder.decode("", "")
    private val vibrateKey = StringDecoder.decode("", "")

    /**
     * Every getter defaults to true, so a setting counts as enabled until false has been stored.
     */
    fun isNotificationEnabled(): Boolean = PreferenceStore.getInstance().getBoolean(notificationKey, true)

    fun isBulletScreensEnabled(): Boolean = PreferenceStore.getInstance().getBoolean(bulletScreensKey, true)

    fun isVibrateEnabled(): Boolean = PreferenceStore.getInstance().getBoolean(vibrateKey, true)

    fun setNotificationEnabled(enabled: Boolean) = PreferenceStore.getInstance().putBoolean(notificationKey, enabled)

    fun setBulletScreensEnabled(enabled: Boolean) = PreferenceStore.getInstance().putBoolean(bulletScreensKey, enabled)

    fun setVibrateEnabled(enabled: Boolean) = PreferenceStore.getInstance().putBoolean(vibrateKey, enabled)

}
