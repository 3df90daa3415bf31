/*
 * Turns raw numbers into display strings: bitrates, durations, file sizes, language names and
 * density-independent pixels. Each function is stateless, and the format patterns come from
 * decoded strings.
 */
package app.util2

import android.content.res.Resources
import app.util3.StringDecoder as String62Decoder
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.abs

object Formatter2 {

    /**
     * Uses decimal steps of 1000 and picks the largest unit whose value reaches 1; for 2_500_000
     * the kilo value is 2500, mega 2.5 and giga 0.0025, so the mega pattern gets 2.5. Zero or
     * negative input gives null.
     */
    fun formatBitrate(bitrate: Long): String? {
        if (bitrate <= 0) return null
        val bitsPerSecond = bitrate
        val kiloRate = bitsPerSecond.toDouble() / 1_000
        val megaRate = kiloRate / 1_000
        val gigaRate = megaRate / 1_000
        val bitrateString =
            when {
                gigaRate >= 1.0 -> String.format(String62Decoder.decode("",""), gigaRate)
                megaRate >= 1.0 -> String.format(String62Decoder.decode("",""), megaRate)
                kiloRate >= 1.0 -> String.format(String62Decoder.decode("",""), kiloRate)
                else -> String.format(String62Decoder.decode("",""), bitsPerSecond)
            }
        return bitrateString
    }

    /**
     * Splits the time into whole hours, then leftover minutes and seconds; 3_725_000 ms gives 1 h,
     * 2 min and 5 s. The hour pattern is used only when hours is above zero.
     */
    fun formatDuration(milliseconds: Long): String {
        val hours = TimeUnit.MILLISECONDS.toHours(milliseconds)
        val minutes =
            TimeUnit.MILLISECONDS.toMinutes(milliseconds) - TimeUnit.HOURS.toMinutes(hours)
        val seconds =
            TimeUnit.MILLISECONDS.toSeconds(milliseconds) -
                    TimeUnit.MINUTES.toSeconds(minutes) -
                    TimeUnit.HOURS.toSeconds(hours)

        return if (hours > 0) {
            String.format(String62Decoder.decode("",""), hours, minutes, seconds)
        } else {
            String.format(String62Decoder.decode("",""), minutes, seconds)
        }

    }

    /**
     * Negative input is formatted from its absolute value with a minus sign in front, so
     * formatDuration gets a non-negative count.
     */
    fun formatSignedDuration(milliseconds: Long): String {
        return if (milliseconds >= 0) {
            "+" + formatDuration(milliseconds)
        } else {
            "-" + formatDuration(abs(milliseconds))
        }
    }

    /**
     * Uses binary steps of 1024; 1536 bytes lands in the second branch as 1.5, while anything
     * under 1024 is the plain byte count with a suffix.
     */
    fun formatFileSize(sizeBytes: Long): String {
        return when {
            sizeBytes < 1024 -> sizeBytes.toString() + String62Decoder.decode("","")
            sizeBytes < 1024 * 1024 -> String.format(String62Decoder.decode("",""), sizeBytes.toDouble() / 1024)
            sizeBytes < 1024 * 1024 * 1024 -> String.format(String62Decoder.decode("",""), sizeBytes.toDouble() / (1024 * 1024))
            else -> String.format(String62Decoder.decode("",""), sizeBytes.toDouble() / (1024 * 1024 * 1024))
        }
    }

    /**
     * Gives null for null input or when the tag has no display name, because an empty name is
     * dropped.
     */
    fun getLanguageDisplayName(language: String?): String? =
        language?.let { Locale.forLanguageTag(it).displayLanguage }?.takeIf { it.isNotEmpty() }

    /**
     * Uses the system display density, so 300 px at density 3.0 gives 100 dp.
     */
    fun pxToDp(px: Float): Float {
        val metrics = Resources.getSystem().displayMetrics
        return px / metrics.density
    }

}
