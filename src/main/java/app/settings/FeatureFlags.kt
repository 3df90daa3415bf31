package app.settings

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import app.util.AppContextHolder
import java.net.NetworkInterface
import java.util.Locale

/**
 * Device values sent with every request, and the switches that follow the ad switch in [Clock].
 */
object FeatureFlags {

    /** The advertising id (OAID), once a provider has read it. */
    @Volatile
    @JvmField
    var oaid: String? = null

    fun deviceId(): String = DeviceIdProvider.getDeviceId()

    fun getDeviceId(): String = deviceId()

    fun isEnabled(): Boolean = Clock.isActive()

    fun isFeatureEnabled(): Boolean = Clock.isActive()

    fun isLottieEnabled(): Boolean = Clock.isActive()

    fun isCloseEnabled(): Boolean = Clock.isActive()

    fun isSettingsReady(): Boolean = Clock.isActive()

    fun getFlags(): Boolean = Clock.isActive()

    /** A package name to report instead of this one; none is set. */
    fun getPackageOverride(): String? = null

    /** Install time of the app in milliseconds. */
    fun getLaunchTimeMillis(): Long {
        val context = AppContextHolder.context ?: return 0L
        return context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime
    }

    fun getOaid(): String? = oaid

    fun getRomName(): String = Build.MANUFACTURER

    fun getRomVersion(): String = Build.DISPLAY

    /** Hardware address of the Wi-Fi interface, or null when there is none. */
    fun getMacAddress(): String? = try {
        NetworkInterface.getByName("wlan0")?.hardwareAddress?.joinToString(":") { String.format("%02x", it) }
    } catch (e: Exception) {
        null
    }

    @SuppressLint("HardwareIds")
    fun getAndroidId(): String {
        val context = AppContextHolder.context ?: return ""
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
    }

    /** The IMEI where the app may read it, else null. */
    @SuppressLint("HardwareIds", "MissingPermission")
    fun getImei(): String? = try {
        val context = AppContextHolder.requireContext()
        (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).imei
    } catch (e: Exception) {
        null
    }

    /** 1 on Wi-Fi, 2 on a mobile network, 0 without a network. */
    fun getNetworkType(): Int {
        val context = AppContextHolder.context ?: return 0
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return 0
        return when {
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> 1
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> 2
            else -> 0
        }
    }

    /** Type of the mobile data network (TelephonyManager.NETWORK_TYPE_*), 0 when unknown. */
    @SuppressLint("MissingPermission")
    fun getCntvValue(): Int = try {
        val context = AppContextHolder.requireContext()
        (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).dataNetworkType
    } catch (e: Exception) {
        0
    }

    fun getCountryCode(): String = Locale.getDefault().country
}
