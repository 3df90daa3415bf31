package ZalriTec

/**
 * 广告位数据模型
 */
data class AdSlot2(
    // 广告位ID
    val slotId: Int,
    // 广告位名称
    val slotName: String,
    // 是否启用
    val enable: Int,
    // 全局时间
    val globalTime: Int,
    // 竞价广告配置
    val biddingAD: BiddingConfig?,
    // 价格广告配置
    val priceAD: ParallelConfig?,
    // 瀑布流配置
    val bottomAD: Waterfall?
)
