/*
 * Exposes the three stored settings and the app version name to the settings UI as state flows.
 * Switch changes are written straight to SettingsStore.
 */
package app.settings3

import android.app.Application
import app.config.ResourceViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class SettingsViewModel(application: Application) : ResourceViewModel(application) {

    /**
     * Lazy, so the stored value is read on first access; the setters below write only to the store
     * and do not update these flows.
     */
    val notificationFlow by lazy { MutableStateFlow<Boolean>(SettingsStore.isNotificationEnabled()) }

    val bulletScreensFlow by lazy { MutableStateFlow<Boolean>(SettingsStore.isBulletScreensEnabled()) }

    val vibrateFlow by lazy { MutableStateFlow<Boolean>(SettingsStore.isVibrateEnabled()) }

    /**
     * Read once at construction from the package info of this app.
     */
    val versionName = MutableStateFlow((application.packageManager.getPackageInfo(application.packageName, 0).versionName))

    fun setNotificationSwitch(notificationSwitch: Boolean) = SettingsStore.setNotificationEnabled(notificationSwitch)

    fun setBulletScreensSwitch(bulletScreensSwitch: Boolean) = SettingsStore.setBulletScreensEnabled(bulletScreensSwitch)

    fun setVibrateSwitch(vibrateSwitch: Boolean) = SettingsStore.setVibrateEnabled(vibrateSwitch)

}
