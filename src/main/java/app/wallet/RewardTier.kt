package app.wallet

data class RewardTier(
    val level: Int,
    val cnt: Int,
    val rate: String
)
