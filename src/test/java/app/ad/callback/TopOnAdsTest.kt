package app.ad.callback

import adsdk.platform.ActivityProvider
import adsdk.platform.ClusterConfig
import adsdk.platform.SdkEnvironment
import android.app.Activity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** TopOn (platform 1002): each format its provider creates, loaded and shown through AdLoader. */
@RunWith(RobolectricTestRunner::class)
class TopOnAdsTest {
    @Before
    fun start() = NetworkAds.start(1002, 100, 200, 300, 400, 500, 600)

    @After
    fun stop() = NetworkAds.stop()

    private fun events(model: Int, until: String = "closed") = NetworkAds.loadAndShow(NetworkAds.slot(1002, model), until)

    @Test
    fun splash() = assertEquals(listOf("loaded", "shown", "closed"), events(100))

    @Test
    fun interstitialAndFullScreen() {
        assertEquals(listOf("loaded", "shown", "closed"), events(200))
        assertEquals(listOf("loaded", "shown", "closed"), events(300))
    }

    @Test
    fun rewardVideo() = assertEquals(listOf("loaded", "shown", "reward", "closed"), events(400))

    /** Native and banner ads close only when the user dismisses them. */
    @Test
    fun nativeAndBanner() {
        assertEquals(listOf("loaded", "shown"), events(500, until = "shown"))
        assertEquals(listOf("loaded", "shown"), events(600, until = "shown"))
    }

    /** A banner is built on the application when no screen is current. */
    @Test
    fun bannerLoadsWithNoCurrentScreen() {
        SdkEnvironment.config = ClusterConfig.Builder().withTrackListener(AdLoaderTest.Tracks)
            .withActivityGetter(object : ActivityProvider { override fun getCurrentActivity(): Activity? = null }).build()
        assertEquals(listOf("loaded"), NetworkAds.loadAndShow(NetworkAds.slot(1002, 600), show = false))
    }
}
