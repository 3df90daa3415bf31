package ads.platform.codes

/**
 * ad 状态码常量.
 */
object PlatformCodes {
    const val STATUS_1: Int = 1
    const val STATUS_2: Int = 2
    const val STATUS_3: Int = 3
    const val STATUS_4: Int = 4
    const val STATUS_5: Int = 5
    const val STATUS_6: Int = 6
    const val STATUS_7: Int = 7
    const val STATUS_8: Int = 8
    const val STATUS_9: Int = 9
    const val STATUS_10: Int = 10

    const val ERROR_1000: Int = 1000
    const val ERROR_1001: Int = 1001
    const val ERROR_1002: Int = 1002
    const val ERROR_1003: Int = 1003

    /** The result status a failed request or render is reported with (success is 1). */
    class ResultStatus(val status: Int)

    @JvmField
    val AD_REQUEST_FAILURE = ResultStatus(STATUS_2)

    @JvmField
    val AD_RENDER_FAILURE = ResultStatus(STATUS_3)

    /**
     * 码值大于 1000 时返回 true，null 按 0 处理.
     */
    fun isPlatformError(platformCode: Int?): Boolean {
        return (platformCode ?: 0) > PlatformCodes.ERROR_1000
    }
}
