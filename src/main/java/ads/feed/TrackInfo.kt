package ads.feed

/**
 * 广告跟踪信息数据类.
 */
data class TrackInfo(
    val platformId: Int,
    val platformAppId: String,
    val platformAdId: String?,
    val waterFallId: Int?,
    val waterFallAdId: String?,
    val ecpm: Int,
)
