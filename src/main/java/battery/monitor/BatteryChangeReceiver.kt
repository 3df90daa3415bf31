package battery.monitor

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.util3.StringDecoder

/**
 * A BroadcastReceiver that reads battery values from received intents and notifies a listener.
 *
 * This receiver retrieves battery information, including health, temperature, status, voltage,
 * current, total and capacity. It then notifies a registered [BatteryInfoListener] with the
 * collected information.
 */
class BatteryChangeReceiver : BroadcastReceiver() {

    /**
     * An interface for receiving battery information updates.
     */
    interface BatteryInfoListener {
        /**
         * Called when battery information is available.
         *
         * @param batteryInfo An object containing detailed battery information.
         */
        fun onBatteryInfo(batteryInfo: BatteryInfo)
    }

    /**
     * The listener that will receive battery information updates.
     */
    var listener: BatteryInfoListener? = null

    /**
     * Reads the battery capacity via reflection.
     *
     * @param context The context to use.
     * @return The battery capacity, or 0.0 if an error occurs.
     */
    fun readBatteryCapacity(context: Context): Double {
        val className = StringDecoder.decode("", "")
        return try {
            val instance = Class.forName(className).getConstructor(Context::class.java).newInstance(context)
            val batteryCapacity = Class.forName(className).getMethod(StringDecoder.decode("", "")).invoke(instance) as Double
            batteryCapacity
        } catch (e: Exception) {
            e.printStackTrace()
            0.0
        }
    }

    /**
     * Returns the IntentFilter this receiver is meant to be registered with.
     */
    val intentFilter: IntentFilter
        get() = IntentFilter(StringDecoder.decode("", ""))

    /**
     * Called when the BroadcastReceiver is receiving an Intent broadcast.
     *
     * This method retrieves battery information from the intent and notifies the registered listener.
     *
     * @param context The context in which the receiver is running.
     * @param intent The intent being received.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        val health = intent!!.getIntExtra(StringDecoder.decode("", ""), -1)
        val status = intent.getIntExtra(StringDecoder.decode("", ""), -1)
        val temperature = intent.getIntExtra(StringDecoder.decode("", ""), -1)
        // Values above 100 are given in tenths of a degree
        val temperatureFloat = if (temperature > 100) temperature.toFloat() / 10 else temperature.toFloat()
        val current = intent.extras!!.getInt(StringDecoder.decode("", ""))
        val total = intent.extras!!.getInt(StringDecoder.decode("", ""))
        val voltage = intent.getIntExtra(StringDecoder.decode("", ""), -1)

        listener?.let {
            val capacity = readBatteryCapacity(context!!)
            it.onBatteryInfo(BatteryInfo(health, temperatureFloat, voltage, capacity, total, current, status))
        }
    }
}
