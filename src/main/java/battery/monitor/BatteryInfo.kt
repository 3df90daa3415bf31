package battery.monitor

/**
 * Represents a snapshot of battery metrics, including derived estimates, power, and status.
 *
 * This class stores various battery-related information such as health, temperature, voltage,
 * capacity, and current. It also provides properties derived from these values.
 *
 * @property health The health of the battery.
 * @property tempreature The temperature of the battery.
 * @property voltage The voltage of the battery.
 * @property capacity The capacity value the estimates are based on.
 * @property total The total value of the battery.
 * @property current The current value of the battery.
 * @property status The status of the battery.
 */
open class BatteryInfo(
    var health: Int,
    var tempreature: Float,
    var voltage: Int,
    var capacity: Double,
    var total: Int,
    var current: Int,
    var status: Int
) {
    val capacityFactor: Float
        /**
         * Calculates the capacity factor based on the capacity.
         *
         * This factor is the base of the scaled estimates below.
         *
         * @return The capacity factor.
         */
        get() = capacity.toFloat() / 3000f

    val power: Float
        /**
         * Calculates the power estimate.
         *
         * This is the capacity divided by 100, multiplied by the current.
         *
         * @return The estimated power.
         */
        get() = (capacity.toFloat() / 100f) * current

    val energy250: Float
        /**
         * Calculates the capacity factor scaled by 250.
         *
         * @return The scaled estimate.
         */
        get() = capacityFactor * 250

    val energy320: Float
        /**
         * Calculates the capacity factor scaled by 320.
         *
         * @return The scaled estimate.
         */
        get() = capacityFactor * 320

    val energy350: Float
        /**
         * Calculates the capacity factor scaled by 350.
         *
         * @return The scaled estimate.
         */
        get() = capacityFactor * 350

    val energy400: Float
        /**
         * Calculates the capacity factor scaled by 400.
         *
         * @return The scaled estimate.
         */
        get() = capacityFactor * 400

    val ratio250: Float
        /**
         * Calculates the ratio of [power] to [energy250].
         *
         * @return The ratio.
         */
        get() = power / energy250

    val ratio320: Float
        /**
         * Calculates the ratio of [power] to [energy320].
         *
         * @return The ratio.
         */
        get() = power / energy320

    val ratio350: Float
        /**
         * Calculates the ratio of [power] to [energy350].
         *
         * @return The ratio.
         */
        get() = power / energy350

    val ratio400: Float
        /**
         * Calculates the ratio of [power] to [energy400].
         *
         * @return The ratio.
         */
        get() = power / energy400
}
