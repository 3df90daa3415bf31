package app.ad.callback

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Pangle/GroMore (platform 1001): each format its provider creates, loaded through AdLoader once the SDK
 * has started. Showing stops at the hidden DecimalFormat pattern of the shown price, so the test stops
 * before the show.
 */
@RunWith(RobolectricTestRunner::class)
class PangleAdsTest {
    @Before
    fun start() = NetworkAds.start(1001, 100, 200, 300, 400, 500, 600)

    @After
    fun stop() = NetworkAds.stop()

    @Test
    fun everyFormatLoads() {
        for (model in listOf(100, 200, 300, 400, 500, 600)) {
            assertEquals("model $model", listOf("loaded"), NetworkAds.loadAndShow(NetworkAds.slot(1001, model), show = false))
        }
    }
}
