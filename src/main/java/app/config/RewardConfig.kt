/*
 * Carries novice reward, ceiling and token-rate settings, where current and total are computed
 * getters that return noviceRewardShow and tokenRate on each access instead of being stored.
 */
package app.config

data class RewardConfig(
    val noviceRewardShow: Int,
    val noviceRewardGet: Int,
    val noviceDoubleRewardShow: Int,
    val noviceDoubleRewardGet: Int,
    val rewardCeilingValue: Int,
    val hugeCashItems: List<Int>?,
    val tokenRate: Int
) {
    /** 当前展示的奖励金币数 */
    val current: Int
        get() = noviceRewardShow

    /** 每元对应的金币数：current / total 即奖励的金额（元） */
    val total: Int
        get() = tokenRate
}
