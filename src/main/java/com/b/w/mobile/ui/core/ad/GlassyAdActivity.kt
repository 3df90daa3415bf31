/*
 * Opens the splash ad screen with the ad slot and wait flag as intent extras, and hands the event
 * listener over through a shared relay rather than through the intent.
 */
package com.b.w.mobile.ui.core.ad

import ad.splash.AdCallbackRelay
import ad.splash.SplashAdActivity
import ads.flyweight.AdEventListener
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.util3.StringDecoder

fun AppCompatActivity.launchAd(adSlot: Int, adFlyweightShowCallback: AdEventListener, waitAdLoad: Boolean = false) {
    val intent = Intent(this, SplashAdActivity::class.java)
    intent.putExtra(StringDecoder.decode(
        "", 
        ""
    ), adSlot)
    intent.putExtra(StringDecoder.decode(
        "", 
        ""
    ), waitAdLoad)
    AdCallbackRelay.setCallback(adFlyweightShowCallback)
    // Clears the relay when the launching activity is destroyed, so the listener is not held past
    // its owner, then unregisters itself.
    val observer = object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
            AdCallbackRelay.clearCallback()
            owner.lifecycle.removeObserver(this)
        }
    }
    lifecycle.addObserver(observer)
    startActivity(intent)
}
