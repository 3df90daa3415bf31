/*
 * Provides four player options and the player hint flags kept in PreferenceStore. Each of the
 * three hint checks returns false when FeatureGate is off or PremiumCheck reports premium.
 * Otherwise it reads its stored flag, which defaults to true, so a hint shows until its reset
 * method stores false. The auto-hide flag defaults to false and is not gated.
 */
package com.app.mobile.ui.videoplayer

import android.app.Application
import app.config.ResourceViewModel
import app.features.gate.FeatureGate
import model.PlayerOption
import ads.view.PremiumCheck
import app.prefs.PreferenceStore
import app.util3.StringDecoder

class PlayerHintViewModel(application: Application) : ResourceViewModel(application) {
    /**
     * The options are numbered 1 to 4, and each pairs a drawable with a decoded label.
     */
    val playerOptions = arrayListOf(
        PlayerOption(1, R.drawable.Azz4A797zzz, StringDecoder.decode("", "")),
        PlayerOption(2, R.drawable.C401ppp9pCp, StringDecoder.decode("", "")),
        PlayerOption(3, R.drawable.C17nC3nnnn, StringDecoder.decode("", "")),
        PlayerOption(4, R.drawable.AxxA4520xxx, StringDecoder.decode("", ""))
    )

    /**
     * Each key is decoded once per instance, so the getter and setter for a flag use the same key
     * string.
     */
    val keyGestureHint = StringDecoder.decode("", "")
    val keyBrightnessHint = StringDecoder.decode("", "")
    val keyVolumeHint = StringDecoder.decode("", "")
    val keyAutoHide = StringDecoder.decode("", "")

    /**
     * Returns false until setKeyAutoHide(true) has been stored.
     */
    fun isAutoHideEnabled() = PreferenceStore.get().getBoolean(keyAutoHide, false)
    fun isBrightnessHintEnabled(): Boolean {
        // Example: with the gate on, no premium and nothing stored, this returns true. After
        // resetBrightnessHint it returns false.
        if (!FeatureGate.isEnabled()) return false
        if (PremiumCheck.isPremium()) return false
        return PreferenceStore.get().getBoolean(keyBrightnessHint, true)
    }

    fun isVolumeHintEnabled(): Boolean {
        if (!FeatureGate.isEnabled()) return false
        if (PremiumCheck.isPremium()) return false
        return PreferenceStore.get().getBoolean(keyVolumeHint, true)
    }

    fun isGestureHintEnabled(): Boolean {
        if (!FeatureGate.isEnabled()) return false
        if (PremiumCheck.isPremium()) return false
        return PreferenceStore.get().getBoolean(keyGestureHint, true)
    }

    fun setKeyAutoHide(state: Boolean) { PreferenceStore.get().putBoolean(keyAutoHide, state) }
    /**
     * Each reset method stores false, and nothing here writes true back, so a reset hint stays
     * hidden.
     */
    fun resetBrightnessHint() { PreferenceStore.get().putBoolean(keyBrightnessHint, false) }
    fun resetVolumeHint() { PreferenceStore.get().putBoolean(keyVolumeHint, false) }
    fun resetGestureHint() { PreferenceStore.get().putBoolean(keyGestureHint, false) }
}
