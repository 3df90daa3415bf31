/*
 * Holds the fields of one promotional card as an immutable value; three string fields may be null.
 */
package PeldeDex

data class PromoCard(
    val netType: Int,
    val title: String,
    val description: String,
    val coverUrl: String,
    val iconUrl: String,
    val choiceIconUrl: String?,
    val from: String?,
    val call2Action: String? // 行动按钮
)
