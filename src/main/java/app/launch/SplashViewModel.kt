/*
 * Decides at launch whether the splash screen and its ad should be shown. It combines a
 * cold-launch flag, a feature gate, premium status and overlay visibility. Two preference flags
 * are read once when the view model is built. A state flow starts as Idle or Failed, depending on
 * whether LaunchGate reports the launch ready.
 */
package app.launch

import android.app.Application
import androidx.lifecycle.ApplicationLifecycleObserver
import app.ads.overlay.OverlayState as OverlayGate
import ads.view.PremiumCheck
import app.channel.ChannelManager
import app.config.AppConfigManager
import app.config.ResourceViewModel
import app.features.gate.FeatureGate
import app.prefs.PrefsHolder
import app.util3.StringDecoder
import kotlinx.coroutines.flow.MutableStateFlow

class SplashViewModel(
    application: Application,
) : ResourceViewModel(application) {

    /**
     * Lazy, so LaunchGate is checked on first access to stateFlow, not at construction.
     */
    val stateFlow: MutableStateFlow<LaunchState> by lazy {
        MutableStateFlow(
            if (LaunchGate.isLaunchReady()) LaunchState.IdleState else LaunchState.FailedState
        )
    }

    /**
     * Read once at construction and true when the key is absent; later preference writes are not
     * seen unless the field is reassigned.
     */
    var splashAdEnabled: Boolean = PrefsHolder.PreferenceStore.get()
        .getBoolean(StringDecoder.decode("", ""), true)

    var shouldShowAd: Boolean = PrefsHolder.PreferenceStore.get()
        .getBoolean(StringDecoder.decode("", ""), true)

    val coldLaunch: Boolean = ApplicationLifecycleObserver.isColdLaunch()

    /**
     * All four must hold: on a warm launch this is false whatever the other checks say.
     */
    fun shouldShowSplash(): Boolean =
        coldLaunch && FeatureGate.isEnabled() && !PremiumCheck.isPremium() && !OverlayGate.isShowing()


    fun checkSplashAdEligible(needSplashAd: Boolean): Boolean =
        needSplashAd && FeatureGate.isEnabled() && !OverlayGate.isShowing() && !PremiumCheck.isPremium()

    /**
     * Unlike checkSplashAdEligible, this ignores premium and overlay state; a matching channel or
     * pureShowAd == true bypasses the feature gate, and a null config counts as false.
     */
    fun shouldShowSplashAd(needSplashAd: Boolean): Boolean =
        needSplashAd && (FeatureGate.isEnabled() ||
                ChannelManager.getChannel() == StringDecoder.decode("", "") ||
                AppConfigManager.getConfig()?.pureShowAd == true)


    /**
     * Stores false, not true, under adSeenFlagKey.
     */
    fun markAdSeen() {
        PrefsHolder.PreferenceStore.get().putBoolean(adSeenFlagKey, false)
    }

    fun clearColdLaunchFlag() {
        PrefsHolder.PreferenceStore.get().putBoolean(clearColdLaunchKey, false)
    }

    companion object {
        @JvmField
        val adSeenKey: String = StringDecoder.decode("", "")
        @JvmField
        val coldLaunchKey: String = StringDecoder.decode("", "")
        @JvmField
        val splashTagKey: String = StringDecoder.decode("", "")
        @JvmField
        val splashAdKey: String = StringDecoder.decode("", "")
        @JvmField
        val clearColdLaunchKey: String = StringDecoder.decode("", "")
        @JvmField
        val adSeenFlagKey: String = StringDecoder.decode("", "")
    }
}
