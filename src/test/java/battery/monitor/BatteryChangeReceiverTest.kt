/*
 * Runs a battery-changed broadcast through BatteryChangeReceiver and checks the BatteryInfo its
 * listener gets. One extra feeds every field, so a single number shows how each field comes from
 * it.
 */
package battery.monitor

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BatteryChangeReceiverTest {

    // The extras' names are hidden strings, so every value is read from the one extra this intent carries
    private fun receive(value: Int): BatteryInfo {
        var info: BatteryInfo? = null
        val receiver = BatteryChangeReceiver()
        receiver.listener = object : BatteryChangeReceiver.BatteryInfoListener {
            override fun onBatteryInfo(batteryInfo: BatteryInfo) {
                info = batteryInfo
            }
        }
        receiver.onReceive(RuntimeEnvironment.getApplication(), Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("", value))
        // The listener must fire inside onReceive itself; otherwise info is still null here and !!
        // throws.
        return info!!
    }

    @Test
    fun aTemperatureAbove100IsReadInTenthsOfADegree() {
        val info = receive(365)
        assertEquals(36.5f, info.tempreature)
        assertEquals(365, info.voltage)
        assertEquals(365, info.current)
        assertEquals(0.0, info.capacity, 0.0)
        // 28 is not above 100, so it stays 28, while 365 became 36.5.
        assertEquals(28f, receive(28).tempreature)
    }
}
