package ads.flyweight

import app.platform2.PlatformKey

/**
 * 广告请求模型
 *
 */
data class AdRequest(
    /** 广告位ID */
    var slotId: Int,

    /** 平台键 */
    val platformKey: PlatformKey?,

    /** 平台广告位ID */
    val platformAdId: String?,

    /** 广告位模板ID */
    val modelId: String?
)
