/*
 * Fetches the system WifiManager through ContextHolder's application context and exposes filtered
 * scan results, the Wi-Fi enabled state, and toggling it. Each call looks up the service again,
 * and nothing is cached.
 */
package ads.view

import android.annotation.SuppressLint
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import app.util.AppContextHolder as ContextHolder
import app.util3.StringDecoder

object WifiHelper {
    // Scan results with a non-empty SSID, keeping only the first result for each SSID.
    @SuppressLint("MissingPermission")
    fun getUniqueScanResults(): List<ScanResult>? = (ContextHolder.instanceLazy.appContextOrThrow
            .applicationContext.getSystemService(StringDecoder.decode("", "")) as WifiManager)
            .scanResults?.filter { it.SSID.isNotEmpty() }?.distinctBy { it.SSID }


    /**
     * Reads the enabled flag from a freshly fetched manager.
     */
    fun isWifiEnabled2() = (ContextHolder.instanceLazy.appContextOrThrow
            .applicationContext.getSystemService(StringDecoder.decode("", "")) as WifiManager)
            .isWifiEnabled

    /**
     * Returns the Boolean that WifiManager.setWifiEnabled reports for the request.
     */
    fun setWifiEnabled2(enable: Boolean) = (ContextHolder.instanceLazy.appContextOrThrow
            .applicationContext.getSystemService(StringDecoder.decode("", "")) as WifiManager)
            .setWifiEnabled(enable)
}
