/*
 * Tests IdleAdLayout inside a plain Activity against NetworkAds, which is started before each test
 * and stopped after it. Each test calls loadPage and advances the main looper's clock. An ad
 * counts as shown when the layout has gained a child view. waitFor gives the background ad load
 * time to finish before the child count is checked.
 */
package app.ads.overlay2

import ZalriTec.AdConfig
import ZalriTec.AdRecord
import ZalriTec.AdSlot2
import ZalriTec.ParallelConfig
import adsdk.platform.BaseAdLauncher
import android.app.Activity
import android.os.Looper
import android.view.MotionEvent
import android.view.WindowManager
import app.ad.callback.NetworkAds
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/**
 * The video picker's and the browser's root layout: while the page is open it keeps the screen on and, once
 * the user has left it idle for 20 s, shows ad 1020 over it (here a Kuaishou feed ad); a paused page shows none.
 */
@RunWith(RobolectricTestRunner::class)
class IdleAdLayoutTest {

    private lateinit var layout: IdleAdLayout

    @Before
    fun start() {
        NetworkAds.start(5, 500)
        // The strategy lists network 5 and a single slot, 1020, whose one record also uses network
        // 5, so that network is the only source the layout can draw from.
        BaseAdLauncher.instance.strategyConfig = AdConfig(mapOf(5 to "app-5"), listOf(5), listOf(
            AdSlot2(1020, "", 1, 0, null, ParallelConfig(1, 0, listOf(AdRecord(5, "5500", "500", 0, 1, null))), null)))
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        layout = IdleAdLayout(activity)
        activity.setContentView(layout)
    }

    @After
    fun stop() = NetworkAds.stop()

    /**
     * FLAG_KEEP_SCREEN_ON set in the window's attribute flags means the layout asked for the
     * screen to stay on.
     */
    private fun keepsScreenOn() =
        (layout.context as Activity).window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0

    @Test
    fun anIdlePageShowsAd1020() {
        layout.loadPage()
        assertTrue(keepsScreenOn())
        // At 19 s there is still no child; one more second reaches the 20 s idle limit.
        shadowOf(Looper.getMainLooper()).idleFor(19, TimeUnit.SECONDS)
        assertEquals(0, layout.childCount)

        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        assertTrue("the idle ad is shown", NetworkAds.waitFor { layout.childCount > 0 })
        // An empty uncaught list shows that the ad's background work threw nothing.
        assertEquals(listOf<Throwable>(), NetworkAds.uncaught)
    }

    /** A touch counts as use: the 20 s start again from it. */
    @Test
    fun aTouchRestartsTheIdleTime() {
        layout.loadPage()
        shadowOf(Looper.getMainLooper()).idleFor(15, TimeUnit.SECONDS)
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        // This point is 30 s after loadPage but only 15 s after the touch, so even after waiting
        // for the loader the layout must stay empty; 5 s more makes 20 s since the touch.
        shadowOf(Looper.getMainLooper()).idleFor(15, TimeUnit.SECONDS)
        NetworkAds.waitFor { layout.childCount > 0 }
        assertEquals(0, layout.childCount)

        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS)
        assertTrue(NetworkAds.waitFor { layout.childCount > 0 })
    }

    @Test
    fun aPausedPageShowsNoAd() {
        layout.loadPage()
        layout.pause()
        // 25 s passes the 20 s limit, yet a paused layout must stay empty. waitFor with a
        // condition that never holds just lets any late load run for its full wait.
        shadowOf(Looper.getMainLooper()).idleFor(25, TimeUnit.SECONDS)
        NetworkAds.waitFor { false }
        assertEquals(0, layout.childCount)
    }
}
