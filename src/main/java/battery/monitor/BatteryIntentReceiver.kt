package battery.monitor

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.util3.StringDecoder

/**
 * A BroadcastReceiver that forwards every received intent to a listener.
 *
 * @param listener An interface to handle the received intents.
 */
class BatteryIntentReceiver(val listener: IntentListener) : BroadcastReceiver() {

    /**
     * Returns an IntentFilter with the action this receiver handles.
     */
    val intentFilter: IntentFilter
        get() {
            val intentFilter = IntentFilter()
            intentFilter.addAction(StringDecoder.decode("", ""))
            return intentFilter
        }

    /**
     * Called when the BroadcastReceiver receives an Intent broadcast.
     *
     * @param context The Context in which the receiver is running.
     * @param intent The Intent being received.
     */
    override fun onReceive(context: Context, intent: Intent) {
        listener.onIntentReceived(intent)
    }
}
