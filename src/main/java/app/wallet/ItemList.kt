/*
 * Wraps the reward tiers that JsonParser.parseList builds from a JSON array.
 */
package app.wallet

data class ItemList(
    val items: List<RewardTier>
)
