package com.b.w.mobile.ui.core

import adhelper.AdActivityHelper
import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import app.net.startApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// Over an ad's page the app lays a banner: the floating banner for the reward ad 2001, the timed overlay for the
// others; each comes a second after the page opens and goes three seconds later.
@RunWith(RobolectricTestRunner::class)
class AdOverlayTest {

    private fun overlayOf(slotId: Int): List<Int> {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val decor = activity.window.decorView as FrameLayout
        val before = decor.childCount
        AdActivityHelper.openAdPage(activity, slotId)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val counts = mutableListOf(decor.childCount - before)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        counts += decor.childCount - before
        val overlay = decor.getChildAt(decor.childCount - 1)
        counts += overlay.visibility
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        counts += overlay.visibility
        return counts
    }

    @Test
    fun theRewardAdGetsTheFloatingBannerForThreeSeconds() {
        startApp()
        assertEquals(listOf(0, 1, View.VISIBLE, View.GONE), overlayOf(2001))
    }

    @Test
    fun otherAdsGetTheTimedOverlayForThreeSeconds() {
        startApp()
        assertEquals(listOf(0, 1, View.VISIBLE, View.GONE), overlayOf(1022))
    }
}
