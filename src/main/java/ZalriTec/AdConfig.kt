package ZalriTec

/**
 * 广告配置数据模型
 * 映射JSON中的顶层结构
 */
data class AdConfig(
    // 平台信息（Key为Int，Value为String）
    val platformInfo: Map<Int, String>?,

    // 内容列表
    val contents: List<Int>?,

    // 广告位列表
    val adList: List<AdSlot2>?
)
