/*
 * Stores a launch flag in the preference store, and reports the launch as ready only when that
 * flag is set and settings are ready.
 */
package app.launch

import app.prefs.PrefsHolder
import app.events.AdEventSender as ServiceRegistry
import app.settings.DeviceIdProvider
import app.util3.Strings

object LaunchGate {
    @JvmField
    val TAG = Strings.StringDecoder.decode("", "")

    fun startLaunch() {
        PrefsHolder.PreferenceStore.get().putBoolean(TAG, true)
    }

    fun isLaunchReady(): Boolean {
        // Flushes the tracker before every readiness check.
        ServiceRegistry.AdEventSender.getTracker().flush()
        return DeviceIdProvider.FeatureFlags.isSettingsReady() && PrefsHolder.PreferenceStore.get().getBoolean(TAG, false)
    }
}
