package app.wallet

data class RewardTier(
    val level: Int,
    val cnt: Int,
    val rate: String
) {
    /** The login count from which the tier holds, as the withdraw dialog reads it. */
    val count: Int get() = cnt
}
