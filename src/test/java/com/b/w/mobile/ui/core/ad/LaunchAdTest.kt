package com.b.w.mobile.ui.core.ad

import Efff7f546fE.ApiError
import ad.splash.AdCallbackRelay
import ad.splash.SplashAdActivity
import ads.flyweight.AdEventListener
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Home's reward ad (HomeActivity: launchAd(1012)) opens the transparent splash-ad screen and relays its events to
 * the caller until the caller is gone. What the splash-ad screen does next is out of reach here: the slot and the
 * wait flag travel under one hidden extra name, so the screen reads slot 0 and closes.
 */
@RunWith(RobolectricTestRunner::class)
class LaunchAdTest {

    @Test
    fun launchAdOpensTheSplashAdScreenAndRelaysToTheCallerWhileItLives() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val listener = object : AdEventListener {
            override fun onAdShown() {}
            override fun onAdError(adError: ApiError) {}
            override fun onAdDismissed() {}
            override fun onReward(uuid: String, slotId: Int, platformId: Int, adId: String, price: Long,
                                  adActivityTime: Long, requestId: String) {}
        }
        host.get().launchAd(adSlot = 1012, adFlyweightShowCallback = listener)

        assertEquals(SplashAdActivity::class.java.name, shadowOf(host.get()).nextStartedActivity.component?.className)
        assertSame(listener, AdCallbackRelay.getCallback())

        host.pause().stop().destroy()
        assertNull(AdCallbackRelay.getCallback())
    }
}
