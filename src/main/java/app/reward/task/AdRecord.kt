/*
 * Holds one ad record; every field is nullable, so readers must null-check each value.
 */
package app.reward.task

data class AdRecord(
    val uuid: String?,
    val slotId: Int?,
    val platformId: Int?,
    val adId: String?,
    val price: Long?,
    val adActivityTime: Long?
)
