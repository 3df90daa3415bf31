/*
 * Sets up the main process of the app. attach installs a non-printing log config and stores the
 * application context, and createConfig builds an image loader whose HTTP client carries a
 * tracking interceptor. detach runs the rest in a fixed order: channel lookup and MMKV-backed
 * preferences first, then ad event options with their completion callback, then the ad launcher
 * with its numbered providers, crash reporting and a per-channel network restriction.
 * sessionActiveFlow turns true only when the event sender reports that initialization is done.
 */
package app.util3

import app.events.AdEventSink
import ad.baidu.adapter.BaiduAdProvider
import ad.feed.PangleAdapter
import PeldeDex.SdkInitAdapter
import ads.adapters.AdProvider
import adsdk.platform.ClusterConfig
import adsdk.platform.SdkLauncher
import app.ad.callback.AdLoader
import app.ads2.NetworkStateReceiver
import app.ads2.RecallSceneHandler
import app.alvivik.readDecodedBytes
import app.channel.ChannelManager
import app.config.AppLifecycleTracker
import app.config.ConfigPlugin as ConfigLifecycle
import app.config.ResourceStrings
import app.events.AdEventSender
import app.events.Callback
import app.events.Options
import coil.ImageLoader
import imageloader.setDebug
import okhttp3.OkHttpClient as ImageOptions
import app.logconfig.LogConfig
import logging.Logger
import app.prefs.MmkvStore
import app.prefs.PreferenceStore
import app.response.TimeSync
import app.settings.Clock
import app.settings.FeatureFlags
import app.setup.Config
import app.util.ToastUtils
import tracking.AdTracker
import app.util.AppContextHolder
import app.util.AppUtils
import auth.WxLoginManager
import android.app.Application
import android.content.Context
import android.os.Build
import androidx.lifecycle.ApplicationLifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import com.anythink.core.api.ATSDK
import com.b.w.core.detail.GatherEntry
import com.b.w.mobile.ui.core.R
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONObject
import java.util.Locale

/**
 * Asks the event sender singleton to refresh. The Application receiver is unused in the body, so
 * it only limits where the call is available.
 */
internal fun android.app.Application.markEventSenderActive() {
    AdEventSender.getInstance().refresh()
}

/**
 * Every lifecycle method except createConfig does nothing outside the main process.
 */
class AppInitializer : ConfigLifecycle {

    companion object {
        /**
         * Starts false and is set true in onInitComplete, so collectors can wait on it for the
         * sender to finish. Because it is a var, assigning a new flow would leave existing
         * collectors on the old one.
         */
        var sessionActiveFlow = MutableStateFlow(false)

        // Called by the splash once the user has agreed to the privacy terms
        fun init() {
            (AppContextHolder.context as? Application)?.markEventSenderActive()
        }
    }

    /**
     * Read once at construction and compared with the current channel for both normalChannel and
     * presetChannel.
     */
    @JvmField
    val channelName: String = StringDecoder.decode("", "")

    /**
     * Only the main process installs logging and fills the context holder; other processes leave
     * AppContextHolder unset.
     */
    override fun attach(application: Application) {
        if (AppUtils.isMainProcess(application)) {
            LogConfig.instance.install(LogConfig.Builder().apply { printable = false })
            AppContextHolder.setContext(application)
        }
    }

    /**
     * Image requests go through the tracker's interceptor because it is added to the loader's
     * OkHttp client, and debug output is off.
     */
    override fun createConfig(context: Context): ImageLoader {
        return ImageLoader.Builder(context)
            .setDebug(false)
            .apply { okHttpClient(ImageOptions.Builder().apply { addInterceptor(AdTracker.Handler()) }.build()) }
            .build()
    }

    override fun detach(application: Application) {
        if (!AppUtils.isMainProcess(application)) return

        // Must come before every ChannelManager.getChannel() call below, since all channel
        // decisions in this method read it.
        ChannelManager.init(application, channelName)
        val basePath =
            application.filesDir.absolutePath + StringDecoder.decode("", "")
        // MMKV is initialized under a subdirectory of filesDir before the preference store is
        // built from it; building the store first would use MMKV uninitialized.
        MMKV.initialize(application, basePath)
        // Multi-process mode lets the app's other processes share the same store.
        PreferenceStore.delegate =
            MmkvStore(MMKV.mmkvWithID(StringDecoder.decode("", ""), MMKV.MULTI_PROCESS_MODE))
        ToastUtils.init(application)
        Config.setup(false, false, -1)
        application.registerActivityLifecycleCallbacks(AppLifecycleTracker.instance)
        ProcessLifecycleOwner.get().lifecycle.addObserver(ApplicationLifecycleObserver.SINGLETON)
        TimeSync.instance.fetchIfStale()
        Logger.loggerInstance.log(StringDecoder.decode("", "") + Build.MANUFACTURER)

        // Called here before the sender is initialized and again inside onInitComplete.
        application.markEventSenderActive()

        // Captured before init so onInitComplete can compare it with the clock at completion.
        val initStartMs = Clock.now()
        val adOptions = Options.Builder()
            .setAppId(StringDecoder.decode("", ""))
            .apply {
                debug = false
                // True if the current channel equals channelName or any of the five decoded names;
                // one match is enough.
                normalChannel =
                    channelName == ChannelManager.getChannel() ||
                            StringDecoder.decode("", "") == ChannelManager.getChannel() ||
                            StringDecoder.decode("", "") == ChannelManager.getChannel() ||
                            StringDecoder.decode("", "") == ChannelManager.getChannel() ||
                            StringDecoder.decode("", "") == ChannelManager.getChannel() ||
                            StringDecoder.decode("", "") == ChannelManager.getChannel()
            }
            .setAppName(ResourceStrings.getString(R.string.app_name))
            .setChannel(ChannelManager.getChannel())
            .apply {
                // True only if the channel differs from channelName and from all three decoded
                // names, so a channel on that list gives false.
                presetChannel =
                    StringDecoder.decode("", "") != ChannelManager.getChannel() &&
                            channelName != ChannelManager.getChannel() &&
                            StringDecoder.decode("", "") != ChannelManager.getChannel() &&
                            StringDecoder.decode("", "") != ChannelManager.getChannel()
            }

        // The network and recall receivers are registered, and the crash reporter gets its ids,
        // only inside this callback, after the sender reports completion.
        AdEventSender.init(application, Options(adOptions), AdEventSink(), object : Callback {
            override fun onInitComplete() {
                application.markEventSenderActive()
                // Stored preferences are cleared when the value changed during initialization
                if (initStartMs != Clock.now()) {
                    PreferenceStore.delegate.clear()
                }
                sessionActiveFlow.value = true
                NetworkStateReceiver.register(application)
                RecallSceneHandler.register()
                AdEventSender.getInstance().markActive()
                // The same FeatureFlags.deviceId() value is used as both the device id and the
                // user id.
                CrashReport.setDeviceId(application, FeatureFlags.deviceId())
                AdEventSender.getInstance().markActive()
                CrashReport.setUserId(application, FeatureFlags.deviceId())
            }
        })

        // Left unbuilt so the optional local config can still be attached before build().
        val launcherConfig = ClusterConfig.Builder()
            .withAppName(application.getString(neo.android.ctscroge.tjb.R.string.app_name))
            .withChannel(ChannelManager.getChannel())
            .apply { debug = false }
            .withPrivacyConfig(BaseAdLauncher())
            .apply { biddingInfoTransferConfig = AppConfig() }
            .withCheckPluginSwitch(NoviceAwardParser())
            .withActivityGetter(AdContainerFragment())
            .withTrackListener(AdEventReporter())

        // The decoded bytes are read as UTF-8 and parsed as JSON. Any exception, including a null
        // context at the !!, leaves gromoreCustomLocalConfig unset and init continues.
        try {
            launcherConfig.gromoreCustomLocalConfig = JSONObject(
                AppContextHolder.context!!.readDecodedBytes(
                    StringDecoder.decode("", "")
                ).toString(Charsets.UTF_8)
            )
        } catch (e: Exception) {
            // A missing or malformed local config is ignored
        }

        SdkLauncher.init(application, launcherConfig.build())
        val launcher = SdkLauncher
        // Providers are registered on the launcher after it is initialized with the built config,
        // each under its own numeric key.
        launcher.registerAdWorkshop(2, AdProvider())
        launcher.registerAdWorkshop(3, BaiduAdProvider())
        launcher.registerAdWorkshop(5, ad.kuaishou.AdProvider())
        launcher.registerAdWorkshop(1002, SdkInitAdapter())
        launcher.registerAdWorkshop(1001, PangleAdapter())

        // On this channel crash reporting only starts when the flag is enabled
        val restrictedChannel = StringDecoder.decode("", "")
        // Defaults to true, so every channel except the restricted one initializes crash
        // reporting.
        var reportCrashes = true
        if (restrictedChannel == ChannelManager.getChannel()) {
            AdEventSender.getInstance().markActive()
            // For example, on the restricted channel with isEnabled() false, reportCrashes becomes
            // false and initCrashReport is never called.
            reportCrashes = FeatureFlags.isEnabled()
        }
        if (reportCrashes) {
            val userStrategy = CrashReport.UserStrategy(application)
                .apply {
                    // The model name is lowercased with the default locale before it is reported.
                    setDeviceModel(Build.MODEL.lowercase(Locale.getDefault()))
                    setAppChannel(ChannelManager.getChannel())
                    setAppVersion(StringDecoder.decode("", ""))
                    setAppPackageName(StringDecoder.decode("", ""))
                }
            CrashReport.setIsDevelopmentDevice(application, false)
            // Initialized with the app id from resources and the strategy built above, after the
            // development-device flag is set.
            CrashReport.initCrashReport(
                application,
                ResourceStrings.getString(R.string.bugly_app_id),
                false,
                userStrategy
            )
        }

        // Only on this one decoded channel is the ad SDK told to exclude the three listed network
        // ids.
        if (StringDecoder.decode("", "") == ChannelManager.getChannel()) {
            ATSDK.setForbidNetworkFirmIdList(
                listOf(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
                )
            )
        }

        // Runs last, after SdkLauncher.init and the provider registrations.
        AdLoader.instance.setAdEventCallback(ApiResult())
        WxLoginManager.requestState = StringDecoder.decode("", "")
        GatherEntry.setYlhBiddingNetworkName(StringDecoder.decode("", ""))
    }
}
