/*
 * Gathers network facts about the device: local IP and MAC address strings, the Wi-Fi BSSID, the
 * active transport and a rough cellular generation. It also has helpers for hex and byte
 * conversion and for reading a text file. The address lookups walk the NetworkInterface
 * enumerations and return the first match, or an empty string when nothing matches or an exception
 * is caught. The transport checks read the capabilities of the active network from
 * ConnectivityManager. getActiveNetworkType falls back to the NetworkInfo-based getNetworkType
 * when the capability API is missing at runtime. No state is kept between calls, and wifiBssid is
 * the only member that takes its context from AppContextHolder.
 */
package app.network

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.telephony.TelephonyManager
import app.util.AppContextHolder
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.FileInputStream
import java.io.IOException
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.SocketException
import java.nio.charset.Charset
import java.util.Collections
import java.util.LinkedList
import java.util.Locale

object NetworkUtils {
    fun getIpAddress(useIPv4: Boolean): String? {
        try {
            val interfaces = Collections.list(NetworkInterface.getNetworkInterfaces())
            for (intf in interfaces) {
                val addrs = Collections.list(intf.inetAddresses)
                for (addr in addrs) {
                    if (!addr.isLoopbackAddress) {
                        val sAddr = addr.hostAddress
                        val isIPv4 = sAddr.indexOf(':') < 0
                        if (useIPv4) {
                            if (isIPv4) return sAddr
                        } else {
                            if (!isIPv4) {
                                val delim = sAddr.indexOf('%') // drop IPv6 zone index
                                // The zone suffix is cut and the rest is upper-cased with the
                                // default locale, so "fe80::1%wlan0" becomes "FE80::1".
                                return if (delim < 0) sAddr.uppercase(Locale.getDefault()) else sAddr.substring(0, delim)
                                    .uppercase(
                                        Locale.getDefault()
                                    )
                            }
                        }
                    }
                }
            }
        } catch (ignored: Exception) {
        } // exceptions are ignored
        return ""
    }

    /**
     * Reads the BSSID through the application context held by AppContextHolder. The !! throws
     * NullPointerException if that context has not been set, and a null connectionInfo gives null.
     */
    val wifiBssid: String?
        get() {
            val wifiManager =
                AppContextHolder.context!!.applicationContext
                    .getSystemService(Pr9rPrr657r.A920qAq7qqq_2.A3c916ccAcc("", "")) as WifiManager
            val wifiInfo = wifiManager.connectionInfo
            return wifiInfo?.bssid
        }

    /**
     * Masking with 0xFF maps negative bytes to 0..255, so -1 becomes 255 and then "FF". Values
     * below 0x10 produce a single hex digit, so a prefix is appended before them. An empty array
     * gives "".
     */
    fun toHexString(bytes: ByteArray): String? {
        val sb = StringBuilder()
        for (b in bytes) {
            val i = b.toInt() and 0xFF
            if (i < 0x10) sb.append(Pr9rPrr657r.A920qAq7qqq_2.A3c916ccAcc("", ""))
            sb.append(Integer.toHexString(i).uppercase(Locale.getDefault()))
        }
        return sb.toString()
    }

    /**
     * Unlike getIpAddress, this skips interfaces that are down or loopback, upper-cases with
     * Locale.ROOT so the result does not depend on the device locale, and catches only
     * SocketException.
     */
    fun getLocalIpAddress(useIPv4: Boolean = true): String {
        try {
            val interfaces = NetworkInterface.getNetworkInterfaces()
            val addrs = LinkedList<InetAddress>()
            while (interfaces.hasMoreElements()) {
                val intf = interfaces.nextElement()
                // Ignore interfaces that are down or loopback
                if (intf.isUp && !intf.isLoopback) {
                    val inetAddresses = intf.inetAddresses
                    // addFirst puts each address at the front, so the scan below visits the
                    // last-enumerated address first. With interfaces A then B, B's last address is
                    // tried first, and switching to add() would change which address wins.
                    while (inetAddresses.hasMoreElements()) addrs.addFirst(inetAddresses.nextElement())
                }
            }
            for (addr in addrs) {
                if (!addr.isLoopbackAddress) {
                    val sAddr = addr.hostAddress
                    // hostAddress is checked for null before indexOf is called on it.
                    if (sAddr != null) {
                        val isIPv4 = sAddr.indexOf(':') < 0
                        if (useIPv4) {
                            if (isIPv4) return sAddr
                        } else {
                            if (!isIPv4) {
                                val delim = sAddr.indexOf('%') // drop IPv6 zone index
                                return if (delim < 0) sAddr.uppercase(Locale.ROOT) else sAddr.substring(
                                    0,
                                    delim
                                ).uppercase(Locale.ROOT)
                            }
                        }
                    }
                }
            }
        } catch (ex: SocketException) {
            ex.printStackTrace()
        }
        return ""
    }

    @SuppressLint("DefaultLocale")
    fun getMacAddress(interfaceName: String?): String? {
        try {
            val interfaces = Collections.list(NetworkInterface.getNetworkInterfaces())
            for (intf in interfaces) {
                if (interfaceName != null && !intf.name.equals(interfaceName, ignoreCase = true)) continue
                val mac = intf.hardwareAddress ?: return ""
                val buf = StringBuilder()
                for (aMac in mac) buf.append(String.format(Pr9rPrr657r.A920qAq7qqq_2.A3c916ccAcc("", ""), aMac))
                // Each byte is formatted by the pattern, and then the last character is removed as
                // a trailing separator. The guard keeps an empty address from calling
                // deleteCharAt(-1).
                if (buf.isNotEmpty())
                    buf.deleteCharAt(buf.length - 1)
                return buf.toString()
            }
        } catch (ignored: Exception) {
        } // exceptions are ignored
        return ""
    }

    /**
     * LTE gives 4 only when not roaming. UMTS and HSDPA always give 3, and EVDO_0 gives 3 only
     * when not roaming. Every other case gives 2, so LTE while roaming returns 2.
     */
    fun getNetworkGeneration(mContext: Context, mNetworkInfo: NetworkInfo): Int {
        val subtype = mNetworkInfo.subtype
        val telephonyManager =
            mContext.getSystemService(Pr9rPrr657r.A920qAq7qqq_2.A3c916ccAcc("", "")) as TelephonyManager
        if (subtype == TelephonyManager.NETWORK_TYPE_LTE && !telephonyManager.isNetworkRoaming) return 4
        if (subtype == TelephonyManager.NETWORK_TYPE_UMTS || subtype == TelephonyManager.NETWORK_TYPE_HSDPA ||
            (subtype == TelephonyManager.NETWORK_TYPE_EVDO_0 && !telephonyManager.isNetworkRoaming)
        ) return 3
        // the roaming state is read here but does not change the result
        if (subtype == TelephonyManager.NETWORK_TYPE_CDMA) telephonyManager.isNetworkRoaming
        return 2
    }

    /**
     * Cellular is tested before Wi-Fi, so a network reporting both transports is CELLULAR. Other
     * transports, such as Ethernet, leave NONE. A NoSuchMethodError from the capability calls
     * switches to the NetworkInfo-based getNetworkType.
     */
    fun getActiveNetworkType(context: Context): NetworkType {
        val cm = context.getSystemService(Pr9rPrr657r.A920qAq7qqq_2.A3c916ccAcc("", "")) as ConnectivityManager
        var type = NetworkType.NONE
        try {
            if (cm.activeNetwork == null) return type
            val nc = cm.getNetworkCapabilities(cm.activeNetwork) ?: return type
            if (nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                type = NetworkType.CELLULAR
            } else if (nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                type = NetworkType.WIFI
            }
        } catch (e: NoSuchMethodError) {
            e.printStackTrace()
            type = getNetworkType(context)
        }
        return type
    }

    /**
     * Only TYPE_MOBILE and TYPE_WIFI map to a type. Any other type, or no active network, gives
     * NONE.
     */
    fun getNetworkType(context: Context): NetworkType {
        val cm =
            context.getSystemService(Pr9rPrr657r.A920qAq7qqq_2.A3c916ccAcc("", "")) as ConnectivityManager
        val ni = cm.activeNetworkInfo ?: return NetworkType.NONE
        when (ni.type) {
            ConnectivityManager.TYPE_MOBILE -> return NetworkType.CELLULAR
            ConnectivityManager.TYPE_WIFI -> return NetworkType.WIFI
        }
        return NetworkType.NONE
    }

    /**
     * Charset.forName throws for an unknown or unsupported name, and that is turned into a null
     * return instead of propagating.
     */
    fun toBytes(string: String): ByteArray? {
        return try {
            val charset = Charset.forName(Pr9rPrr657r.A920qAq7qqq_2.A3c916ccAcc("", ""))
            string.toByteArray(charset)
        } catch (e: Exception) {
            null
        }
    }

    fun getWifiInfo(context: Context): WifiInfo? {
        val wifiManager =
            context.applicationContext.getSystemService(Pr9rPrr657r.A920qAq7qqq_2.A3c916ccAcc("", "")) as WifiManager
        return wifiManager.connectionInfo
    }

    /**
     * Returns true when the active network has a Wi-Fi, cellular or Ethernet transport. When
     * capabilities are null, as with no active network, it returns false.
     */
    fun isConnected(context: Context): Boolean {
        val connMgr = context.getSystemService(Pr9rPrr657r.A920qAq7qqq_2.A3c916ccAcc("", "")) as ConnectivityManager

        val nw = connMgr.getNetworkCapabilities(connMgr.activeNetwork) ?: return false
        return nw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || nw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                || nw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
    }

    fun isMobileConnected(context: Context): Boolean {
        val connMgr = context.getSystemService(Pr9rPrr657r.A920qAq7qqq_2.A3c916ccAcc("", "")) as ConnectivityManager
        val nw = connMgr.getNetworkCapabilities(connMgr.activeNetwork)
        return nw?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ?: false
    }

    /**
     * Returns true only when getActiveNetworkType reports NONE, which also happens for networks
     * that are neither cellular nor Wi-Fi, such as Ethernet alone.
     */
    fun isDisconnected(context: Context): Boolean {
        return getActiveNetworkType(context) === NetworkType.NONE
    }

    fun isWifiConnected(context: Context): Boolean {
        val cm = context.getSystemService(Pr9rPrr657r.A920qAq7qqq_2.A3c916ccAcc("", "")) as ConnectivityManager

        val nc = cm.getNetworkCapabilities(cm.activeNetwork)
        return nc?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ?: false
    }


    /**
     * Reads the whole file into memory in 1024-byte chunks. A leading UTF-8 byte order mark (EF BB
     * BF) is dropped and the bytes are decoded as UTF-8; otherwise the platform default charset is
     * used. If the file cannot be opened, FileInputStream throws before the try, so there is
     * nothing to close.
     */
    @Throws(IOException::class)
    fun readTextFile(path: String?): String? {
        val input = BufferedInputStream(FileInputStream(path), 1024)
        var hasBOM = false
        try {
            // run is inline, so the returns inside it return from readTextFile itself.
            run {
                val outputBytes = ByteArrayOutputStream(1024)
                val buffer = ByteArray(1024)
                var readLength = 0
                var offset = 0
                while (input.read(buffer).also { readLength = it } != -1) {
                    // offset == 0 limits the mark check to the first chunk. When the mark is
                    // found, the copy starts at index 3, so a 10-byte first read keeps 7 bytes.
                    if (offset == 0 && buffer[0] == 0xef.toByte() &&
                        buffer[1] == 0xbb.toByte() &&
                        buffer[2] == 0xbf.toByte()
                    ) {
                        hasBOM = true
                        outputBytes.write(buffer, 3, readLength - 3)
                    } else
                        outputBytes.write(buffer, 0, readLength)
                    offset += readLength
                }
                if (hasBOM)
                    return String(outputBytes.toByteArray(), Charsets.UTF_8)
                return String(outputBytes.toByteArray())
            }
        } finally {
            try {
                // Errors from close are swallowed, so they never hide the result or an exception
                // from the read.
                input.close()
            } catch (e: Exception) {
            }
        }
    }
}
