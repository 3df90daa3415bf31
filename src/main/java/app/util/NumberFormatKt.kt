/*
 * Formats and rounds numbers for display, with format patterns and unit names produced by
 * Strings.decode on each call. The rounding helpers build a DecimalFormat pattern, format the
 * value with the chosen rounding mode, and parse the text back into a number. The @JvmName
 * wrappers give Java callers distinct function names with default arguments.
 */
package app.util

import app.util3.Strings
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Formatter
import kotlin.math.log10
import kotlin.math.pow

fun Double.formatDouble(): String = Formatter().format(Strings.decode("", ""), this).toString()

fun Float.formatFloat(): String = String.format(Strings.decode("", ""), this)

/**
 * The Int is scaled by 0.01 as a Float before formatting, so 1234 is formatted as 12.34.
 */
fun Int.formatIntHundredths(): String = Formatter().format(Strings.decode("", ""), (this * 0.01f)).toString()

fun Long.formatLongHundredths(): String = Formatter().format(Strings.decode("", ""), (this * 0.01f)).toString()

@JvmName("formatIntHundredthsOf")
fun formatIntHundredths(value: Int): String = value.formatIntHundredths()

/**
 * True when the value has a non-zero fractional part: 2.5f % 1 is 0.5f, while 3f % 1 is 0f.
 */
fun Float.hasFraction(): Boolean = (this % 1 != 0f)

/**
 * 是否匹配正则表达式
 */
fun String.matchesPattern(): Boolean {
    return Regex(Strings.decode("", "")).matches(this)

}

fun Double.roundDouble(significant: Int, mode: RoundingMode = RoundingMode.FLOOR): Double {
    var pattern = Strings.decode("", "")
    // Appends one '#' per requested digit, so significant 2 adds "##". A value of 0 or less adds
    // nothing, since the range is empty.
    for (i in 1..significant) {
        pattern += "#"
    }
    return DecimalFormat(pattern).run {
        roundingMode = mode
        // Rounds by formatting with the pattern and mode, then parsing the text back to a Double.
        // FLOOR drops the extra digits rather than rounding half up.
        format(this@roundDouble).toDouble()
    }
}

@JvmName("roundDoubleOf")
fun roundDouble(value: Double, significant: Int = 1, mode: RoundingMode = RoundingMode.FLOOR): Double =
    value.roundDouble(significant, mode)

/**
 * 保留小数位数
 */
fun Float.roundFloat(significant: Int, mode: RoundingMode = RoundingMode.FLOOR): Float {
    var pattern = Strings.decode("", "")
    for (i in 1..significant) {
        pattern += "#"
    }
    return DecimalFormat(pattern).run {
        roundingMode = mode
        format(this@roundFloat).toFloat()
    }
}

@JvmName("roundFloatOf")
fun roundFloat(value: Float, significant: Int = 1, mode: RoundingMode = RoundingMode.FLOOR): Float =
    value.roundFloat(significant, mode)

/** 每天的毫秒数 */
const val MILLIS_PER_DAY = 1000 * 60 * 60 * 24L

/**
 * 格式化字节大小
 */
fun Long.formatFileSize(): String {
    // Zero and negative sizes return a fixed decoded string early, which also keeps log10 away
    // from non-positive input.
    if (this <= 0) return Strings.decode("", "")
    val units = arrayOf(Strings.decode("", ""), Strings.decode("", ""), Strings.decode("", ""), Strings.decode("", ""), Strings.decode("", ""))
    // digitGroups is the floor of log base 1024 and selects the unit. For example, 1536 gives 1,
    // so 1536 / 1024 = 1.5 is printed with units[1].
    val digitGroups = (log10(this.toDouble()) / log10(1024.0)).toInt()
    return String.format(Strings.decode("", ""), this / 1024.0.pow(digitGroups.toDouble()), units[digitGroups])
}
