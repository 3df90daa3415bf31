package app.config

data class AppConfig(
    var stayHoldTime: Long?,
    var pureAdditionalAd: Boolean?,
    var pureShowAd: Boolean?,
    val wechatAppId: String?,
    val mapAppKey: String?,
    val stdEcpm: Int?,
    val trainSwitch: Int?,
    var appRewardSystem: RewardConfig?,
    val recallNotificationConfig: StyleGroup?,
    val recallShortcutConfig: ShortcutGroup?,
    val appWidgetConfig: LaunchConfig?
)
