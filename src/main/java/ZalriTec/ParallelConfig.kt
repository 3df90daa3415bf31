package ZalriTec

/**
 * 并行配置
 */
data class ParallelConfig(
    val parallelSize: Int,
    val parallelTime: Int,
    val waterfall: List<AdRecord>?
)
