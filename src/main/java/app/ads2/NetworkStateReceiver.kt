package app.ads2

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Follows the device's network (connected at all, connected over Wi-Fi) from start-up on;
 * the recall scenes read it.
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
        connectedFlow.value = capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
        wifiFlow.value = capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
    }
}
