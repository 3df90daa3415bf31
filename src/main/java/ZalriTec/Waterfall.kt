package ZalriTec

/**
 * 瀑布流配置
 */
data class Waterfall(
    val waterfall: List<AdRecord>?
)
