/*
 * Declares a source-retained marker annotation for parameters, fields and functions, with six
 * integer status-code constants from 100 to 600 in its companion.
 */
package ads.flyweight

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented

/**
 * 广告状态码注解
 *
 * 可标注参数、字段和函数
 */
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
annotation class AdStatusCode {
    /**
     * These are compile-time constants, so each use is inlined.
     */
    companion object {
        const val CODE_100: Int = 100

        const val CODE_200: Int = 200

        const val CODE_300: Int = 300

        const val CODE_400: Int = 400

        const val CODE_500: Int = 500

        const val CODE_600: Int = 600
    }
}
