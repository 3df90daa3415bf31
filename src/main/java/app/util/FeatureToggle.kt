/*
 * Keeps one in-memory on/off flag, seeded at load from a gate, stored preferences, premium status
 * and the channel; enable and disable also persist it to preferences.
 */
package app.util

import app.channel.ChannelManager as ChannelProvider
import app.features.gate.FeatureGate
import ads.view.PremiumCheck
import app.prefs.PrefsHolder
import app.util3.Strings

object FeatureToggle {

    /**
     * With the gate on, it needs the stored flag (default true), no premium and a different
     * channel; with the gate off, only the stored flag counts (default false).
     */
    var enabled: Boolean = (FeatureGate.isEnabled() && PrefsHolder.prefs()
        .getBoolean(Strings.decrypt("", ""), true)
            && !PremiumCheck.isPremium() && ChannelProvider.getChannel() != Strings.decrypt("", "") || (!FeatureGate.isEnabled() && PrefsHolder.prefs()
        .getBoolean(Strings.decrypt("", ""), false))
            )

    fun disable() {
        enabled = false
        PrefsHolder.prefs().putBoolean(Strings.decrypt("", ""), enabled)
    }

    fun enable() {
        enabled = true
        PrefsHolder.prefs().putBoolean(Strings.decrypt("", ""), enabled)
    }

    fun isEnabled() : Boolean {
        return enabled
    }

}
