/*
 * Registers an AbstractMessageListener subclass against a hand-built LifecycleOwner, then feeds it
 * events the way the app does. Those are values written to NetworkStateReceiver's flows, a
 * connectivity broadcast while Wi-Fi is reported, and a Marker3 posted straight to the EventBus.
 * The listener turns each callback into a string. The test clears what it saw during setup, so the
 * final list holds only the three events in order: connected, Wi-Fi, then the background-ad
 * marker.
 */
package app.ads2

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.notification.ConnectedFlag
import app.notification.Marker3
import app.notification.WifiFlag
import eventbus.EventBus
import eventbus.EventBusProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

// The recall scenes are fed by the app-state events posted on the bus: the network receiver's
// connectivity and Wi-Fi changes, and the marker the ad reporter posts after an ad in the background.
@RunWith(RobolectricTestRunner::class)
class RecallFeedTest {

    /**
     * A minimal lifecycle owner whose state the test sets by hand through its registry.
     */
    private class App : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override val lifecycle: Lifecycle get() = registry
    }

    /**
     * Each callback becomes one readable line, so the order of events can be compared as one list.
     */
    private class Listener : AbstractMessageListener() {
        val seen = mutableListOf<String>()
        override fun onReconnect(event: ConnectedFlag) { seen += "connected=" + event.isConnected }
        override fun onPublishFailure(event: WifiFlag) { seen += "wifi=" + event.hasWifi }
        override fun onConnected(event: Marker3) { seen += "ad in background" }
    }

    @Test
    fun networkChangesAndTheBackgroundAdMarkerReachTheListener() {
        // The owner is put at CREATED before register and is never moved further.
        val app = App().apply { registry.currentState = Lifecycle.State.CREATED }
        val listener = Listener()
        listener.register(app)
        shadowOf(Looper.getMainLooper()).idle()
        // the app's start-up registered the network receiver already: the device was offline until now
        NetworkStateReceiver.connectedFlow.value = false
        // Setting both to false first means the broadcast below moves each of them from false to
        // true.
        NetworkStateReceiver.wifiFlow.value = false
        shadowOf(Looper.getMainLooper()).idle()
        // Drops what the listener saw for the offline values, so only the events that follow are
        // asserted.
        listener.seen.clear()

        // The device is on Wi-Fi with internet
        val application = RuntimeEnvironment.getApplication()
        val manager = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // The shadow connectivity manager now reports Wi-Fi with internet for the active network,
        // which is what the receiver can read when the broadcast comes in.
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, wifi)
        NetworkStateReceiver.register(application)
        // onReceive is called directly, so the connectivity change is delivered at once rather
        // than through the system broadcast queue.
        NetworkStateReceiver.onReceive(application, Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(Looper.getMainLooper()).idle()
        EventBusProvider.get(EventBus::class.java).post(Marker3::class.java.name, Marker3(), 0L)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(
            listOf("connected=true", "wifi=true", "ad in background"),
            listener.seen
        )
    }
}
