package app.ad.callback

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** What a screen hears when AdLoader has no ad to hand out: onTimeout, so it can go on without one. */
@RunWith(RobolectricTestRunner::class)
class AdLoaderRulesTest {
    @After
    fun stop() = NetworkAds.stop()

    @Test
    fun aSlotTheStrategyLacksTimesOut() {
        NetworkAds.start(3, 500)
        assertEquals(listOf("timeout"), NetworkAds.loadAndShow(NetworkAds.slot(3, 600)))
    }

    /** Platform 6 has an app key in the strategy, but the app registers no provider for it. */
    @Test
    fun aNetworkWithoutProviderTimesOut() {
        NetworkAds.start(6, 500)
        assertEquals(listOf("timeout"), NetworkAds.loadAndShow(NetworkAds.slot(6, 500)))
    }

    /** Platform 4 is in the strategy but not among the app's known networks, so its placement has no platform key. */
    @Test
    fun anUnknownNetworkTimesOut() {
        NetworkAds.start(4, 500)
        assertEquals(listOf("timeout"), NetworkAds.loadAndShow(NetworkAds.slot(4, 500)))
    }
}
