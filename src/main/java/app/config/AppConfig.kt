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
) {
    companion object {
        /** [AppConfigManager], which holds the config in force, under the name PlayerState reads it by. */
        val instance: AppConfigManager
            get() = AppConfigManager
    }
}

/** The coins for the given number of completed tasks: that entry of the reward system's cash items, 0 past their end. */
fun AppConfigManager.getReward(completeTaskNum: Int): Int =
    settings.hugeCashItems?.getOrNull(completeTaskNum) ?: 0
