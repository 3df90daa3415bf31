package app.ad.callback

import Efff7f546fE.ApiError
import ZalriTec.AdConfig
import ZalriTec.AdRecord
import ZalriTec.AdSlot2
import ZalriTec.ParallelConfig
import ads.flyweight.AbstractFlyweightAd
import ads.flyweight.AdDisplayBase
import ads.flyweight.AdEventListener
import ads.flyweight.AdPlacement
import ads.flyweight.RewardAdShower
import adsdk.platform.BaseAdLauncher
import adsdk.platform.ClusterConfig
import adsdk.platform.SdkLauncher
import adsdk.platform.SdkEnvironment
import adsdk.platform.TrackListener
import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout
import app.task.dropLoadedStrategy
import app.util.AppContextHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdLoaderTest {

    /** Ads of a network whose fill price is the ad id; an ad id that is no number never finishes loading. */
    class PricedAd(adInfo: AdPlacement) : AbstractFlyweightAd(adInfo) {
        override fun load() {
            super.load()
            adInfo.platformAdId?.toIntOrNull()?.let { price -> loaded.add { onAdLoaded(price.toString()) } }
            pending[adInfo.platformAdId] = this
        }

        fun finish(price: String) = onAdLoaded(price)

        override fun doShow(activity: Activity, parentView: ViewGroup, flyweightShowCallback: AdEventListener?) {}

        companion object {
            val loaded = mutableListOf<() -> Unit>()
            val pending = mutableMapOf<String?, PricedAd>()
        }
    }

    class PricedProvider : AdDisplayBase() {
        override val type = TEST_PLATFORM
        override fun onMainThreadInit(context: Context) {}
        override fun createNativeAd(adInfo: AdPlacement) = PricedAd(adInfo)
        override fun createInterstitialAd(adInfo: AdPlacement) = PricedAd(adInfo)
        override fun createBannerAd(adInfo: AdPlacement) = PricedAd(adInfo)
        override fun createRewardedAd(adInfo: AdPlacement) = PricedAd(adInfo)
        override fun createAppOpenAd(adInfo: AdPlacement) = PricedAd(adInfo)
        override fun createNativeExpressAd(adInfo: AdPlacement) = PricedAd(adInfo)
        override fun createFullScreenAd(adInfo: AdPlacement) = PricedAd(adInfo)
        override fun createBaseAd(adInfo: AdPlacement) = PricedAd(adInfo)
    }

    /** The reporter the app hands the launcher (AppInitializer: AdEventReporter); here it notes each report. */
    object Tracks : TrackListener {
        val tracked = mutableListOf<String>()

        override fun onAdShow(slotId: Int, modelId: Int, showActivity: Activity?) {}
        override fun onAdClose(uuid: String, slotId: Int, modelId: Int, platformId: Int, adId: String, waterfallPlatformId: Int,
                               waterfallId: String, price: Int, result: Int, timeLength: Long, activityTime: Long,
                               showActivity: Activity?, requestId: String) { tracked.add("show $slotId") }
        override fun onAdBidWin(uuid: String, slotId: Int, modelId: Int, platformId: Int, adId: String, waterfallPlatformId: Int,
                                waterfallId: String, price: Int, timeLength: Long, requestId: String) { tracked.add("close $slotId") }
        override fun onAdReward(uuid: String, slotId: Int, modelId: Int, platformId: Int, adId: String, waterfallPlatformId: Int,
                                waterfallId: String, price: Int, result: Int, timeLength: Long, contentMap: Map<*, *>?,
                                requestId: String) { tracked.add("loaded $slotId") }
        override fun onAdClick(uuid: String, slotId: Int, modelId: Int, platformId: Int, adId: String, waterfallPlatformId: Int,
                               waterfallId: String, price: Int) { tracked.add("request $slotId") }
        override fun onAdBidLose(uuid: String, slotId: Int, modelId: Int, platformId: Int, adId: String, waterfallPlatformId: Int,
                                 waterfallId: String, price: Int, timeLength: Long, requestId: String) { tracked.add("click $slotId") }
        override fun onAdRequestResult(uuid: String, slotId: Int, modelId: Int, platformId: Int, adId: String, waterfallPlatformId: Int,
                                       waterfallId: String, price: Int, result: Int, timeLength: Long) {}
        override fun onAdError(uuid: String, slotId: Int, modelId: Int, platformId: Int, platformAdId: String, price: Int,
                               code0: Int, code1: Int, fullMessage: String) {}
    }

    // What AppInitializer does at start: the SDK launcher with its config and the network providers.
    @Before
    fun start() {
        val application = RuntimeEnvironment.getApplication()
        AppContextHolder.init(application)
        SdkLauncher.init(application, ClusterConfig.Builder().withTrackListener(Tracks).build())
        // the app's own start-up has already started the launcher with the app's reporter: note the reports here
        SdkEnvironment.config = ClusterConfig.Builder().withTrackListener(Tracks).build()
        SdkLauncher.registerAdWorkshop(5, ad.kuaishou.AdProvider())
        SdkLauncher.registerAdWorkshop(TEST_PLATFORM, PricedProvider())
        BaseAdLauncher.instance.strategyConfig = STRATEGY
        // what earlier tests' ads reported, and the strategy and ads they left loaded, are not this test's
        Tracks.tracked.clear()
        dropLoadedStrategy()
    }

    private fun waitFor(what: String, done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            PricedAd.loaded.toList().also { PricedAd.loaded.clear() }.forEach { it() }
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out waiting for $what")
    }

    private fun load(slotId: Int): ads.flyweight.AdLoader? {
        var result: ads.flyweight.AdLoader? = null
        var timedOut = false
        AdLoader.instance.loadAd(slotId, adFallOutCallback = object : AdCallback {
            override fun onAdLoaded(adFlyweight: ads.flyweight.AdLoader) { result = adFlyweight }
            override fun onTimeout() { timedOut = true }
        })
        waitFor("the ad of slot $slotId") { result != null || timedOut }
        return result
    }

    @Test
    fun rewardVideoLoadsThroughTheRegistryAndReportsShowRewardAndClose() {
        val ad = load(REWARD_SLOT)
        assertNotNull("a Kuaishou reward video fills slot $REWARD_SLOT", ad)
        assertTrue(AdLoader.instance.hasAd(REWARD_SLOT))

        val events = mutableListOf<String>()
        (ad as RewardAdShower).setRewardVerifyCallback { events.add("reward verified") }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        ad.show(activity, FrameLayout(activity), object : AdEventListener {
            override fun onAdShown() { events.add("shown") }
            override fun onAdError(adError: ApiError) { events.add("error $adError") }
            override fun onAdDismissed() { events.add("clicked") }
            override fun onReward(uuid: String, slotId: Int, platformId: Int, adId: String, price: Long,
                                  adActivityTime: Long, requestId: String) { events.add("closed $slotId $platformId $price") }
        })
        waitFor("the close") { events.any { it.startsWith("closed") } }

        assertEquals(listOf("shown", "reward verified", "closed $REWARD_SLOT 5 100000"), events)
        assertEquals(
            listOf("request $REWARD_SLOT", "loaded $REWARD_SLOT", "show $REWARD_SLOT", "close $REWARD_SLOT"),
            Tracks.tracked.filter { it.endsWith("$REWARD_SLOT") }
        )
    }

    @Test
    fun theWaterfallHandsOutItsHighestPricedAd() {
        val ad = load(WATERFALL_SLOT) as AbstractFlyweightAd
        assertEquals(700, ad.getPrice())
        // the bidding waterfall is never requested: the loaded price entries make the slot ready
        assertTrue(AdLoader.instance.hasAd(WATERFALL_SLOT))
        assertTrue(AdLoader.instance.canShowAd(WATERFALL_SLOT))
    }

    @Test
    fun anAdThatIsStillLoadingCannotBeShown() {
        AdLoader.instance.loadAd(LOADING_SLOT)
        waitFor("the request") { PricedAd.pending.containsKey("hold") }
        assertFalse(AdLoader.instance.canShowAd(LOADING_SLOT))
        assertFalse(AdLoader.instance.hasAd(LOADING_SLOT))

        PricedAd.pending.getValue("hold").finish("90")
        assertTrue(AdLoader.instance.canShowAd(LOADING_SLOT))
    }

    companion object {
        const val TEST_PLATFORM = 9
        const val REWARD_SLOT = 1012
        const val WATERFALL_SLOT = 1020
        const val LOADING_SLOT = 1040

        // The slot strategy, as the server hands it out: reward video on Kuaishou, the others on the test network.
        private fun slot(slotId: Int, vararg records: AdRecord, bidding: ZalriTec.BiddingConfig? = null) =
            AdSlot2(slotId, "", 1, 0, bidding, ParallelConfig(records.size, 0, records.toList()), null)

        private fun record(platformId: Int, adId: String, model: String) = AdRecord(platformId, adId, model, 0, 1, null)

        val STRATEGY = AdConfig(
            mapOf(5 to "ks-app", TEST_PLATFORM to "test-app"),
            listOf(5, TEST_PLATFORM),
            listOf(
                slot(REWARD_SLOT, record(5, "4000", "400")),
                slot(WATERFALL_SLOT, record(TEST_PLATFORM, "300", "500"), record(TEST_PLATFORM, "700", "500"),
                    record(TEST_PLATFORM, "500", "500"), bidding = ZalriTec.BiddingConfig(0, listOf(record(TEST_PLATFORM, "bid", "500")))),
                slot(LOADING_SLOT, record(TEST_PLATFORM, "hold", "500"))
            )
        )
    }
}
