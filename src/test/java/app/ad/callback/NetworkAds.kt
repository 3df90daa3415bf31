package app.ad.callback

import ZalriTec.AdConfig
import ZalriTec.AdRecord
import ZalriTec.AdSlot2
import ZalriTec.ParallelConfig
import Efff7f546fE.ApiError
import ad.baidu.adapter.BaiduAdProvider
import ad.feed.PangleAdapter
import ads.adapters.AdProvider
import ads.flyweight.AdEventListener
import ads.flyweight.RewardAdShower
import adsdk.platform.BaseAdLauncher
import adsdk.platform.ClusterConfig
import adsdk.platform.SdkEnvironment
import adsdk.platform.SdkLauncher
import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout
import app.task.dropLoadedStrategy
import app.util.AppContextHolder
import app.util3.AdContainerFragment
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import PeldeDex.SdkInitAdapter

/** The ad layer as AppInitializer starts it, and one network's formats loaded and shown through [AdLoader]. */
object NetworkAds {

    /** Slot of a network's format: the platform id and the model id (100 splash … 600 banner) side by side. */
    fun slot(platformId: Int, model: Int) = platformId * 1000 + model

    /** AppInitializer's launcher start and provider registrations; the strategy gives the network a slot per model. */
    fun start(platformId: Int, vararg models: Int) {
        val application = RuntimeEnvironment.getApplication()
        // the app's crash reporter (installed at app start) ends the JVM on an uncaught exception: note it instead
        uncaught.clear()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace(); uncaught.add(e) }
        AppContextHolder.init(application)
        SdkLauncher.init(application, ClusterConfig.Builder().withTrackListener(AdLoaderTest.Tracks).build())
        SdkEnvironment.config = ClusterConfig.Builder().withActivityGetter(AdContainerFragment())
            .withTrackListener(AdLoaderTest.Tracks).build()
        SdkLauncher.registerAdWorkshop(2, AdProvider())
        SdkLauncher.registerAdWorkshop(3, BaiduAdProvider())
        SdkLauncher.registerAdWorkshop(5, ad.kuaishou.AdProvider())
        SdkLauncher.registerAdWorkshop(1002, SdkInitAdapter())
        SdkLauncher.registerAdWorkshop(1001, PangleAdapter())
        BaseAdLauncher.instance.strategyConfig = AdConfig(
            mapOf(platformId to "app-$platformId"),
            listOf(platformId),
            models.map { model ->
                AdSlot2(slot(platformId, model), "", 1, 0, null,
                    ParallelConfig(1, 0, listOf(AdRecord(platformId, "$platformId$model", "$model", 0, 1, null))), null)
            }
        )
        // the slot cache keeps a strategy 12 h: start this test's strategy afresh
        stop()
    }

    val uncaught = mutableListOf<Throwable>()

    /** Leaves the slot cache empty again for the next test's strategy. */
    fun stop() = dropLoadedStrategy()

    fun waitFor(done: () -> Boolean): Boolean {
        repeat(300) {
            // the clock moves on too: the Pangle base asks every 200 ms whether its SDK has started
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (done() || uncaught.isNotEmpty()) return true
            Thread.sleep(10)
        }
        return false
    }

    /**
     * Loads the slot through AdLoader, shows what it hands out (unless [show] is false), and lists what the
     * screen's callbacks saw, up to [until] (a feed or banner ad closes only when the user dismisses it).
     */
    fun loadAndShow(slotId: Int, until: String = "closed", show: Boolean = true): List<String> {
        val events = mutableListOf<String>()
        var ad: ads.flyweight.AdLoader? = null
        // the screen that asks for the ad is on top (some networks build their view on it at load)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        AdLoader.instance.loadAd(slotId, adFallOutCallback = object : AdCallback {
            override fun onAdLoaded(adFlyweight: ads.flyweight.AdLoader) { ad = adFlyweight; events.add("loaded") }
            override fun onTimeout() { events.add("timeout") }
        })
        waitFor { events.isNotEmpty() }
        val loaded = ad?.takeIf { show } ?: return events + uncaught.map { it.toString() }
        (loaded as? RewardAdShower)?.setRewardVerifyCallback { events.add("reward") }
        val container = FrameLayout(activity)
        activity.setContentView(container)
        loaded.show(activity, container, object : AdEventListener {
            override fun onAdShown() { events.add("shown") }
            override fun onAdError(adError: ApiError) { events.add("error ${adError.errorCode}") }
            override fun onAdDismissed() { events.add("clicked") }
            override fun onReward(uuid: String, slotId: Int, platformId: Int, adId: String, price: Long,
                                  adActivityTime: Long, requestId: String) { events.add("closed") }
        })
        waitFor { until in events || events.any { it.startsWith("error") } }
        return events + uncaught.map { it.toString() }
    }
}
