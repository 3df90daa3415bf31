package app.config

// The reward settings under the names the reward dialogs read them by.

/** The reward settings now in force: the server's, else the defaults. */
fun AppConfigManager.getSettings(): RewardConfig = settings

fun AppConfigManager.currentConfig(): RewardConfig = settings

/** The reward a new user is shown, in coins. */
val RewardConfig.countValue: Int get() = noviceRewardShow
val RewardConfig.score: Int get() = noviceRewardShow
val RewardConfig.amount: Int get() = noviceRewardShow
val RewardConfig.amountCents: Int get() = noviceRewardShow
val RewardConfig.defaultSettings: Int get() = noviceRewardShow
val RewardConfig.rewardCoins: Int get() = noviceRewardShow
val RewardConfig.rewardAmount: Int get() = noviceRewardShow
val RewardConfig.stayHoldTime: Int get() = noviceRewardShow
val RewardConfig.noviceReward: Int get() = noviceRewardShow

/** The doubled reward, in coins. */
val RewardConfig.spinnerStyle: Int get() = noviceDoubleRewardShow

/** Coins to one yuan. */
val RewardConfig.divisor: Int get() = tokenRate
val RewardConfig.scale: Int get() = tokenRate
val RewardConfig.ratio: Int get() = tokenRate
val RewardConfig.rewardRate: Int get() = tokenRate
val RewardConfig.exchangeRate: Int get() = tokenRate
val RewardConfig.max: Int get() = tokenRate

/** The eCPM (yuan) above which a bid counts as high. */
val AppConfig.additionalAd: Int? get() = stdEcpm
