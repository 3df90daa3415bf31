package app.ad.callback

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Kuaishou (platform 5): each format its provider creates, loaded and shown through AdLoader (the reward
 * video is AdLoaderTest's). The full-screen video (300) can't load here: its fill price is a hidden string.
 */
@RunWith(RobolectricTestRunner::class)
class KuaishouAdsTest {
    @Before
    fun start() = NetworkAds.start(5, 100, 200, 500)

    @After
    fun stop() = NetworkAds.stop()

    private fun events(model: Int, until: String = "closed") = NetworkAds.loadAndShow(NetworkAds.slot(5, model), until)

    @Test
    fun splash() = assertEquals(listOf("loaded", "shown", "closed"), events(100))

    @Test
    fun interstitial() = assertEquals(listOf("loaded", "shown", "closed"), events(200))

    /** Feed and banner (500, 600) are one ad; it closes only when the user dislikes it. */
    @Test
    fun feed() = assertEquals(listOf("loaded", "shown"), events(500, until = "shown"))
}
