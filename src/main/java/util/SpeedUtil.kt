package util

import java.math.BigDecimal
import java.math.RoundingMode

object SpeedUtil {

    // The speed rounded half-up to the given number of decimals
    fun roundSpeed(speed: Float, decimals: Int): Float =
        BigDecimal(speed.toDouble()).setScale(decimals, RoundingMode.HALF_UP).toFloat()
}
