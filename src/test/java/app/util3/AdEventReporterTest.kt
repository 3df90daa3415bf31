package app.util3

import ads.action.AdActionListener
import ads.action.EventTracker
import adsdk.platform.ClusterConfig
import adsdk.platform.SdkEnvironment
import app.ad.callback.NetworkAds
import appserver.AppServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

/**
 * The reporter AppInitializer hands the ad launcher: a reward video shown through AdLoader reaches it, and it
 * tracks the show under the slot (its action report goes to the app's server stand-in).
 */
@RunWith(RobolectricTestRunner::class)
class AdEventReporterTest {

    @After
    fun stop() { NetworkAds.stop(); EventTracker.listener = null }

    @Test
    fun aShownRewardVideoIsTrackedUnderItsSlot() {
        NetworkAds.start(5, 400)
        SdkEnvironment.config = ClusterConfig.Builder().withActivityGetter(AdContainerFragment())
            .withTrackListener(AdEventReporter()).build()
        val tracked = mutableListOf<String>()
        EventTracker.listener = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AdActionListener::class.java)) { _, method, args ->
            tracked.add("${method.name} ${args[0]}"); null
        } as AdActionListener

        val events = AppServer.start().use { NetworkAds.loadAndShow(NetworkAds.slot(5, 400)) }

        assertEquals(listOf("loaded", "shown", "reward", "closed"), events)
        assertTrue(tracked.toString(), "reportShown 5400" in tracked)
    }
}
