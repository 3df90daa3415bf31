package app.ad.callback

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Baidu (platform 3): each format its provider creates, loaded and shown through AdLoader. */
@RunWith(RobolectricTestRunner::class)
class BaiduAdsTest {
    @Before
    fun start() = NetworkAds.start(3, 100, 200, 300, 400, 500)

    @After
    fun stop() = NetworkAds.stop()

    private fun events(model: Int, until: String = "closed") = NetworkAds.loadAndShow(NetworkAds.slot(3, model), until)

    @Test
    fun splash() = assertEquals(listOf("loaded", "shown", "closed"), events(100))

    @Test
    fun expressInterstitialAndFullScreenVideo() {
        assertEquals(listOf("loaded", "shown", "closed"), events(200))
        assertEquals(listOf("loaded", "shown", "closed"), events(300))
    }

    @Test
    fun rewardVideo() = assertEquals(listOf("loaded", "shown", "reward", "closed"), events(400))

    /** Feed and banner (500, 600) are one express ad; it closes only when the user dismisses it. */
    @Test
    fun expressFeed() = assertEquals(listOf("loaded", "shown"), events(500, until = "shown"))
}
