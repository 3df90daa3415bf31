/*
 * Reads the Wi-Fi IP and MAC addresses through WifiManager, plus the build brand and model. The
 * methods keep no state and can be called in any order.
 */
package app.util

import android.content.Context
import android.net.wifi.WifiManager
import android.os.Build
import app.util3.Strings

class DeviceInfo {

    /**
     * WLAN IP地址
     */
    fun getIpAddress2(app: Context): String {
        // The service name is decoded on each call, and the result is cast to WifiManager.
        val wifiManager = app.applicationContext.getSystemService(Strings.decode("", "")) as WifiManager
        // Android packs the IPv4 address with its first octet in the lowest byte, so the arguments
        // below go from low byte to high. For example, 0x0100A8C0 yields 192, 168, 0, 1.
        val ip: Int = wifiManager.connectionInfo.ipAddress
        return String.format(
                Strings.decode("", ""),
                (ip and 0xFF), (ip shr 8 and 0xFF), (ip shr 16 and 0xFF),
                (ip shr 24 and 0xFF)
        )
    }

    /**
     * Mac地址
     */
    fun getMacAddress2(app: Context): String {
        val wifiManager = app.applicationContext.getSystemService(Strings.decode("", "")) as WifiManager
        return wifiManager.connectionInfo.macAddress
    }

    /**
     * 品牌
     */
    fun getBrand(): String = Build.BRAND

    /**
     * 型号
     */
    fun getModel(): String = Build.MODEL

}
