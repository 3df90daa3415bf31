package app.config

import androidx.core.app.proto.GetAppCfg
import androidx.core.app.proto.Response
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.api.ApiSigner
import app.api.DeviceInfoCollector
import eventbus.EventBus
import eventbus.EventBusHolder
import logging.Logger
import app.dalnomex.WidgetPinner
import app.prefs.PrefsHolder
import app.util.AppContextHolder as ContextHolder
import app.shortcut.ShortcutHelper
import app.util3.Strings
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

object AppConfigManager {

    @JvmField
    val instance = this

    private val configKey = Strings.decode("", "")

    private var cachedConfig: AppConfig? = null

    @get:JvmName("configValue")
    val config: AppConfig?
        get() = getConfig()

    fun getConfig(): AppConfig? {
        if (cachedConfig == null) {
            if (PrefsHolder.getPrefs().contains(configKey)) {
                val raw = PrefsHolder.getPrefs().getString(configKey, null)
                cachedConfig = raw?.let { parseRecord(it) }
            }
        }
        return cachedConfig
    }

    @get:JvmName("defaultSettingsValue")
    private val defaultSettings: RewardConfig by lazy {
        RewardConfig(
            noviceRewardShow = 666,
            noviceRewardGet = 666,
            noviceDoubleRewardShow = 1332,
            noviceDoubleRewardGet = 1332,
            rewardCeilingValue = 5000,
            hugeCashItems = listOf(5000, 10000),
            tokenRate = 100,
        )
    }

    fun getDefaultSettings(): RewardConfig {
        return defaultSettings
    }

    @get:JvmName("defaultRulesValue")
    private val defaultRules: LaunchConfig by lazy {
        val key = Strings.decode("", "")
        val ruleMap = hashMapOf<String, String>()
        ruleMap[key] = Strings.decode("", "")
        LaunchConfig(
            switchCode = 1,
            imageUrl = Strings.decode("", ""),
            timeLimit = 2,
            targetUrl = Strings.decode("", ""),
            launchMode = Strings.decode("", ""),
            extraFlags = ruleMap
        )
    }

    fun getDefaultRules(): LaunchConfig {
        return defaultRules
    }

    val settings: RewardConfig
        get() = getConfig()?.appRewardSystem ?: getDefaultSettings()

    // 小组件开关为 1 且本地未设置屏蔽标记时返回 true
    fun isFeatureEnabled(): Boolean {
        val appWidgetSwitchOn = getConfig()?.appWidgetConfig?.switchCode == 1
        return appWidgetSwitchOn && !PrefsHolder.getPrefs().getBoolean(Strings.decode("", ""), false)
    }

    val isFlagEnabled: Boolean
        get() = getConfig()?.recallShortcutConfig?.interval == 1

    // 拉取远程配置，保存后刷新小组件、快捷方式并发布 mapAppKey
    fun fetchConfig() {
        val request = GetAppCfg.GetAppCfgRequest.newBuilder()
            .setCommon(DeviceInfoCollector.buildCommonParams())
            .build()
        val owner = ProcessLifecycleOwner.get()
        owner.lifecycleScope.launch {
            val flow = ApiSigner.sendMessage(Strings.decode("", ""), request).getObject<Response.CommonResponse>()
            flow.catch { e ->
            }.collect { res ->
                if (res.code == 200) {
                    val encrypted = GetAppCfg.GetAppCfgResponse.parseFrom(res.data.value).content
                    val raw = ApiSigner.encryptWithKey(encrypted)
                    Logger.d(Strings.decode("", "") + raw)
                    if (raw.isNotEmpty()) {
                        PrefsHolder.getPrefs().putString(configKey, raw)
                        cachedConfig = raw?.let { parseRecord(it) }
                        WidgetPinner.requestPinWidget(
                            context = ContextHolder.getInstance().getAppContextOrThrow(),
                            appWidgetConfigData = getConfig()?.appWidgetConfig
                        )
                        ShortcutHelper.updateShortcuts(
                            context = ContextHolder.getInstance().getAppContextOrThrow(),
                            shortcutConfig = getConfig()?.recallShortcutConfig
                        )
                        getConfig()?.mapAppKey?.let { key ->
                            if (key.isEmpty()) {
                                return@let
                            } else {
                                EventBusHolder.get(EventBus::class.java).post(MapKey::class.java.name, MapKey(key), 0L)
                            }
                        }

                    }
                }
            }
        }
    }
}
