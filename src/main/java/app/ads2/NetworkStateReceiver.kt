package app.ads2

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import app.notification.ConnectedFlag
import app.notification.WifiFlag
import eventbus.EventBus
import eventbus.EventBusProvider
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Follows the device's network (connected at all, connected over Wi-Fi) from start-up on;
 * the recall scenes read it: each change is posted on the app's bus, where RecallSceneHandler (registered
 * beside this receiver at start-up) takes it.
 */
object NetworkStateReceiver : BroadcastReceiver() {

    val connectedFlow = MutableStateFlow(false)

    val wifiFlow = MutableStateFlow(false)

    private var registered = false

    /** Registers once; both start-up paths call it. */
    @JvmStatic
    fun register(application: Application) {
        if (registered) return
        registered = true
        val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        if (Build.VERSION.SDK_INT >= 33) {
            application.registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            application.registerReceiver(this, filter)
        }
        update(application)
    }

    override fun onReceive(context: Context, intent: Intent) {
        update(context)
    }

    private fun update(context: Context) {
        val manager = context.getSystemService(ConnectivityManager::class.java) ?: return
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork)
        val connected = capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
        val wifi = capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
        val bus = EventBusProvider.get(EventBus::class.java)
        if (connectedFlow.value != connected) bus.post(ConnectedFlag(connected))
        if (wifiFlow.value != wifi) bus.post(WifiFlag(wifi))
        connectedFlow.value = connected
        wifiFlow.value = wifi
    }
}
