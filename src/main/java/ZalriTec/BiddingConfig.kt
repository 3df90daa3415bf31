package ZalriTec

/**
 * 竞价池配置
 */
data class BiddingConfig(
    val biddingTime: Int,
    val waterfall: List<AdRecord>?
)
