package app.ads

import ads.action.AdActionListener
import ads.action.EventTracker
import adsdk.platform.BaseAdLauncher
import app.ad.callback.AdLoaderTest
import app.ad.callback.NetworkAds
import app.settings.Clock
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

/**
 * The reward-ad host (started by AdDialog for result 1012): it loads slot 1012 (here a Kuaishou reward video),
 * shows it, and hands back 1012 once the user has watched it; each step goes to the analytics tracker (ADS-50).
 */
@RunWith(RobolectricTestRunner::class)
class RewardAdActivityTest {

    @After
    fun stop() { NetworkAds.stop(); EventTracker.listener = null }

    @Test
    fun showsTheRewardVideoAndFinishesWithResult1012() {
        NetworkAds.start(5, 400)
        BaseAdLauncher.instance.strategyConfig = AdLoaderTest.STRATEGY
        val tracked = mutableListOf<String>()
        EventTracker.listener = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AdActionListener::class.java)) { _, method, _ ->
            tracked.add(method.name); null
        } as AdActionListener

        val activity = Robolectric.buildActivity(RewardAdActivity::class.java).setup().get()
        assertTrue("the reward video closes the screen", NetworkAds.waitFor { activity.isFinishing })

        assertEquals(listOf<Throwable>(), NetworkAds.uncaught)
        assertEquals(1012, shadowOf(activity).resultCode)
        assertEquals(listOf("reportClosed", "reportShown", "reportRewarded"), tracked)
    }

    /** No ad for slot 1012 (the strategy lacks it), or ads switched off: the screen still hands back 1012. */
    @Test
    fun withoutAnAdTheScreenStillFinishesWithResult1012() {
        NetworkAds.start(5, 400)
        val unfilled = Robolectric.buildActivity(RewardAdActivity::class.java).setup().get()
        assertTrue(NetworkAds.waitFor { unfilled.isFinishing })
        assertEquals(1012, shadowOf(unfilled).resultCode)

        Clock.adEnabled = false
        try {
            val switchedOff = Robolectric.buildActivity(RewardAdActivity::class.java).setup().get()
            assertTrue(switchedOff.isFinishing)
            assertEquals(1012, shadowOf(switchedOff).resultCode)
        } finally {
            Clock.adEnabled = true
        }
    }
}
