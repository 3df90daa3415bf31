package ads.flyweight

import app.platform2.PlatformKey

/**
 * 广告位配置模型
 */
data class AdPlacement(
    /** 广告位ID */
    val slotId: Int,

    /** 广告源平台信息 */
    val platformKey: PlatformKey?,

    /** 平台对应的广告位ID */
    val platformAdId: String?,

    /** 广告模板ID */
    val modelId: Int?,

    /** 扩展字段 */
    val extra: String?,

    /** 广告宽度 */
    val adWidth: Int,

    /** 广告高度 */
    val adHeight: Int
)
