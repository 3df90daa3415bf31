/*
 * Immutable ad entry holding platform id, ad id, model, price, enable flag and optional string
 * extras.
 */
package ZalriTec

data class AdRecord(
    val platformId: Int,
    val adId: String,
    val model: String,
    val price: Int,
    val enable: Int,
    val extra: Map<String, String>?
)
