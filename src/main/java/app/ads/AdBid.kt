/*
 * Holds one ad bid: identifiers, slot and platform numbers, and price.
 */
package app.ads

data class AdBid(
	val uuid: String,
	val slotId: Int,
	val platformId: Int,
	val adId: String,
	val price: Int
)
