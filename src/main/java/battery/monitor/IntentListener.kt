/*
 * Callback that BatteryIntentReceiver hands each received broadcast intent to.
 */
package battery.monitor

import android.content.Intent

interface IntentListener {
    fun onIntentReceived(intent: Intent)
}
