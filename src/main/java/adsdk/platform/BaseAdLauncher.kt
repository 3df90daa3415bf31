/*
 * Works out which ad configuration is in effect and starts loaders for the platforms it lists. A
 * strategy JSON passed to setStrategy is parsed, kept in memory and saved to preferences, so
 * loadConfig can restore it later. When there is no strategy, or in debug mode, a fallback JSON
 * from the privacy config is used instead. Each newly adopted configuration passes its contents to
 * activatePlatforms, which looks up loaders in AdProviderRegistry.
 */
package adsdk.platform

import ads.base.BaseAdLoader
import ads.flyweight.AdProviderRegistry
import ads.feed.BuilderUtils as IntConcat
import ads.feed.BuilderUtils as StringConcat
import ZalriTec.AdConfig
import ZalriTec.AdConfigJson
import app.prefs.PreferenceStore
import logging.Logger
import app.util3.Strings

class BaseAdLauncher {
    // Preference key under which the last applied strategy json is kept
    @JvmField
    val key: String = Strings.decode("", "")
    /**
     * Returns the name mapped to platformCode in the active config's platformInfo, or null if no
     * config loads or the code is unmapped.
     */
    fun getPlatformName(platformCode: Int): String? {
        val adConfig = loadConfig()
        val platformName = adConfig?.platformInfo?.get(platformCode)
        Logger.loggerInstance.withTag(Strings.decode("", ""))
            .d(StringConcat.build("", "", StringBuilder(), platformName))
        return platformName
    }

    @JvmField
    var strategyConfig: AdConfig? = null
    @JvmField
    var defaultConfig: AdConfig? = null
    /**
     * Priority order: outside debug mode, the in-memory strategy and then the persisted strategy
     * JSON; after that, the cached default and then the fallback JSON. A cached default is
     * returned without running activatePlatforms again, unlike a cached strategy.
     */
    fun loadConfig(): AdConfig? {
        val environment = SdkEnvironment
        if (!environment.getConfigOrDefault().isDebug) {
            if (strategyConfig != null) {
                activatePlatforms(strategyConfig?.contents)
                return strategyConfig

            }
            val storedJson = PreferenceStore.getInstance().getString(key, "")
            if (!storedJson.isNullOrEmpty()) {
                strategyConfig = AdConfigJson.fromJson(storedJson)
                activatePlatforms(strategyConfig?.contents)
                Logger.loggerInstance.withTag(Strings.decode("", ""))
                    .d(Strings.decode("", "") + strategyConfig)
                return strategyConfig
            }
        }
        if (defaultConfig != null) {
            return defaultConfig
        }
        val fallbackJson = environment.getConfigOrDefault().privacyConfig.getFallbackJson()
        if (!fallbackJson.isNullOrEmpty()) {
            defaultConfig = AdConfigJson.fromJson(fallbackJson)
            activatePlatforms(defaultConfig?.contents)
            Logger.loggerInstance.withTag(Strings.decode("", ""))
                .d(Strings.decode("", "") + defaultConfig)
            return defaultConfig
        }
        return null
    }

    /**
     * Platforms with no registered loader are only logged. A registered loader that is not both
     * loaded and initialized is asked to load with the SDK context.
     */
    fun activatePlatforms(platformList: List<Int>?) {
        if (platformList == null) return
        for (platform in platformList) {
            val loader: BaseAdLoader? = AdProviderRegistry.loaderFor(platform)
            if (loader == null) {
                val logger = Logger.loggerInstance.withTag(Strings.decode("", ""))
                logger.w(IntConcat.build("", "", StringBuilder(), platform))
            } else if (!(loader.isLoaded && loader.isInitialized)) {
                val logger = Logger.loggerInstance.withTag(Strings.decode("", ""))
                logger.w(IntConcat.build("", "", StringBuilder(), platform))
                loader.loadIfReady(SdkEnvironment.context)
            }
        }

    }
    /**
     * If the JSON fails to parse, only a warning is logged, and nothing is cached, stored or
     * activated.
     */
    fun setStrategy(strategy: String) {
        AdConfigJson.fromJson(strategy)?.also {
            strategyConfig = it
            activatePlatforms(it.contents)
            PreferenceStore.getInstance().putString(key, strategy)
            Logger.loggerInstance.withTag(Strings.decode("", ""))
                .d(StringConcat.build("", "", StringBuilder(), strategy))
        } ?: Logger.loggerInstance.withTag(Strings.decode("", "")).w(Strings.decode("", ""))
    }

    companion object {
        val instance: BaseAdLauncher by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { BaseAdLauncher() }
    }
}
