/*
 * Builds a server-to-server ad bid request from app, device and network details, posts it as JSON
 * to a bid endpoint and turns the reply into a BidResponse; a separate post reports bid results.
 * buildBidRequest gathers its data through the helpers for OS version, network type and IMEI, and
 * the BidRequest it returns is what sendBidRequest serializes. Both HTTP methods open a new
 * HttpURLConnection on each call, block until the reply arrives and swallow every exception, so
 * callers see only a null BidResponse or nothing at all. The key and endpoint URLs are decoded
 * once, when the object is first used, and every call shares them.
 */
package com.b.w.ad.gromore.tencent.s2sbidding.adapter

import adsdk.platform.SdkEnvironment
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.telephony.TelephonyManager
import android.webkit.WebSettings
import app.util3.StringDecoder
import com.qq.e.comm.managers.GDTAdSdk
import org.json.JSONObject
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

object GDTS2SRequest {

    @JvmField
    val appKey: String = StringDecoder.decode("", "")

    // 竞价请求接口URL
    @JvmField
    val bidRequestUrl: String = StringDecoder.decode("", "")

    // 竞价结果回调接口URL
    @JvmField
    val bidCallbackUrl: String = StringDecoder.decode("", "")

    // 将竞价结果回调数据以json格式发送到回调接口
    fun sendCallback(bidCallbackData: BidCallbackData) {
        // The connection is declared outside try so that finally can disconnect whatever was
        // opened, even when a later step throws.
        var conn: HttpURLConnection? = null
        try {
            val url = URL(bidCallbackUrl)
            conn = url.openConnection() as HttpURLConnection
            conn.requestMethod = StringDecoder.decode("", "")
            conn.doOutput = true
            conn.doInput = true
            conn.useCaches = false
            conn.setRequestProperty(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            conn.setRequestProperty(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            // use closes the writer and the stream even if the write fails; the body is the
            // callback data's JSON text, encoded in UTF-8.
            conn.outputStream.use { os ->
                OutputStreamWriter(os, Charsets.UTF_8).use { writer ->
                    writer.write(bidCallbackData.toJson().toString())
                    writer.flush()
                }
            }

            // The body of a 200 reply is read and discarded; other status codes are not read, and
            // the caller gets no signal of the outcome.
            if (conn.responseCode == HttpURLConnection.HTTP_OK) {
                conn.inputStream.bufferedReader().use { it.readText() }
            }
        } catch (e: Exception) {
            // Any failure, from a malformed URL to an I/O error, is only printed, so sendCallback
            // never throws.
            e.printStackTrace()
        } finally {
            conn?.disconnect()
        }
    }

    //  构建竞价请求的所有结构化数据
    fun buildBidRequest(context: Context, positionId: String): BidRequest {
        // Fresh random UUIDs give each request its own transaction ID and impression ID; a decoded
        // substring is removed from their text.
        val transactionId = UUID.randomUUID().toString().replace(StringDecoder.decode("", ""), "")
        val impId = UUID.randomUUID().toString().replace(StringDecoder.decode("", ""), "")
        // Each request carries exactly one impression, tied to the positionId passed in.
        val imp = Imp(impId, 0.0f, StringDecoder.decode("", ""), null, positionId, 1)
        val impList = listOf(imp)

        // 构建App参数，具体数值为联盟媒体参数ID、应用包名、应用名称
        val app = App(
            GdtS2SCustomerConfig.MEDIA_ID,
            context.packageName,
            context.packageManager.getApplicationLabel(context.applicationInfo).toString()
        )

        // 构建设备Device参数
        val ua = WebSettings.getDefaultUserAgent(context)
        val width = context.resources.displayMetrics.widthPixels
        val height = context.resources.displayMetrics.heightPixels
        // The network code comes from getNetworkType: for example 5 on Wi-Fi, 3 on LTE when the
        // phone-state permission is granted, and 9 when nothing matches.
        val ct = getNetworkType(context)
        val imei = getImei(context).toString()
        // Brand and model are lowercased with the device's default locale.
        val make = Build.BRAND.lowercase(Locale.getDefault())
        val model = Build.MODEL.lowercase(Locale.getDefault())
        val deviceOs = StringDecoder.decode("", "")
        val osv = getSystemVersion()  // Android版本号
        val deviceType = 1
        val language = StringDecoder.decode("", "")
        // OAID and Android ID are taken from the SdkEnvironment privacy config rather than read
        // from the system here.
        val oaid = SdkEnvironment.getConfigOrDefault().privacyConfig.getOaid()
        val androidId = SdkEnvironment.getConfigOrDefault().privacyConfig.getAndroidId()
        val timezone = TimeZone.getDefault().id

        val deviceExt = DeviceExt(
            oaid, androidId, timezone
        )

        // Device receives the IMEI text and an MD5 hex of the lowercased IMEI; getImei is called a
        // second time for the hash, so the two values come from separate reads.
        val device = Device(
            ua,
            null,
            null,
            height,
            width,
            ct,
            imei,
            SecurityUtils.MD5.digest2HEX(getImei(context)?.lowercase()),
            null,
            make,
            model,
            deviceOs,
            osv,
            deviceType,
            language,
            deviceExt
        )

        // The second value is true only when getPackageInfo finds the decoded package name;
        // runCatching turns the not-found exception into null, which gives false.
        val ext = Ext(
            GDTAdSdk.getGDTAdManger().getBuyerId(null),
            runCatching { context.packageManager.getPackageInfo(StringDecoder.decode("", ""), 0) }
                .getOrNull() != null,
            StringDecoder.decode("", ""),
            true,
            false,
            GDTAdSdk.getGDTAdManger().getSDKInfo(positionId)
        )

        val bidRequest = BidRequest(
            transactionId,
            impList,
            app,
            device,
            listOf(StringDecoder.decode("", "")),
            ext
        )
        return bidRequest
    }

    // 获取Android系统版本号
    fun getSystemVersion(): String {
        // SDK levels 24 through 34 map to fixed decoded strings, and any other level, older or
        // newer, falls back to the device's RELEASE string.
        val osv = when (Build.VERSION.SDK_INT) {
            24 -> StringDecoder.decode("", "")
            25 -> StringDecoder.decode("", "")
            26 -> StringDecoder.decode("", "")
            27 -> StringDecoder.decode("", "")
            28 -> StringDecoder.decode("", "")
            29 -> StringDecoder.decode("", "")
            30 -> StringDecoder.decode("", "")
            31 -> StringDecoder.decode("", "")
            32 -> StringDecoder.decode("", "")
            33 -> StringDecoder.decode("", "")
            34 -> StringDecoder.decode("", "")
            else -> Build.VERSION.RELEASE
        }
        return osv
    }

    // 获取网络类型
    fun getNetworkType(context: Context): Int {
        val connectivityManager = context.getSystemService(StringDecoder.decode("", "")) as ConnectivityManager
        // From API 29 the active network's transport flags are checked, while earlier releases use
        // NetworkInfo's type. Both branches use the same codes: Wi-Fi 5, cellular through
        // getMobileNetworkType, Ethernet 6, and anything else, including no active network, 9.
        return if (Build.VERSION.SDK_INT >= 29) {
            val network = connectivityManager.activeNetwork
            val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
            // Wi-Fi is tested first, so a network that reports both Wi-Fi and cellular transports
            // yields 5.
            if (networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true) {
                5
            } else if (networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true) {
                getMobileNetworkType(context)
            } else if (networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true) {
                6
            } else {
                9
            }
        } else {
            val networkInfo = connectivityManager.activeNetworkInfo
            if (networkInfo?.type == ConnectivityManager.TYPE_WIFI) {
                5
            } else if (networkInfo?.type == ConnectivityManager.TYPE_MOBILE) {
                getMobileNetworkType(context)
            } else if (networkInfo?.type == ConnectivityManager.TYPE_ETHERNET) {
                6
            } else {
                9
            }
        }
    }

    // 获取手机IMEI
    fun getImei(context: Context): String? {
        val tm = context.getSystemService(StringDecoder.decode("", "")) as TelephonyManager
        val sdkInt = Build.VERSION.SDK_INT
        val permission = context.checkSelfPermission(StringDecoder.decode("", ""))
        // The value starts as empty text, so without the permission, or on API 29 and later, the
        // result is "" rather than null.
        var imei: String? = ""
        // The IMEI is read only when the permission is granted and the device runs below Android
        // 10 (Q).
        if (permission == PackageManager.PERMISSION_GRANTED && sdkInt < Build.VERSION_CODES.Q) {
            // From O the public imei getter is used, and it can return null; below O a no-argument
            // method named by a decoded string is invoked by reflection and cast to String.
            imei = if (sdkInt >= Build.VERSION_CODES.O) {
                tm.imei
            } else {
                // 低版本通过反射读取
                TelephonyManager::class.java.getDeclaredMethod(StringDecoder.decode("", ""))
                    .invoke(tm) as String
            }
        }
        return imei
    }

    fun getMobileNetworkType(context: Context): Int {
        val telephony = context.getSystemService(StringDecoder.decode("", "")) as TelephonyManager
        // Without the checked permission the result is 0, which differs from 9; 9 means a readable
        // type outside the five listed.
        return if (context.checkSelfPermission(StringDecoder.decode("", "")) == PackageManager.PERMISSION_GRANTED) {
            when (telephony.networkType) {
                TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE -> 1  // 2G
                TelephonyManager.NETWORK_TYPE_UMTS -> 2 // 3G
                TelephonyManager.NETWORK_TYPE_LTE -> 3  // 4G
                TelephonyManager.NETWORK_TYPE_NR -> 4  // 5G
                else -> 9
            }
        } else {
            0  // 网络类型未知
        }
    }


    // 拉取S2S竞价广告，请求body为BidRequest数据的json格式
    fun sendBidRequest(bidRequest: BidRequest): BidResponse? {
        // This method follows the same connection handling as sendCallback, and its network I/O
        // runs synchronously on the calling thread, which Android forbids on the main thread.
        var conn: HttpURLConnection? = null
        try {
            val url = URL(bidRequestUrl)
            conn = url.openConnection() as HttpURLConnection
            conn.requestMethod = StringDecoder.decode("", "")
            conn.doOutput = true
            conn.doInput = true
            conn.useCaches = false
            conn.setRequestProperty(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            conn.setRequestProperty(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            conn.outputStream.use { os ->
                OutputStreamWriter(os, Charsets.UTF_8).use { writer ->
                    // BidRequest数据的json格式
                    writer.write(bidRequest.toBidRequestJson().toString())
                    writer.flush()
                }
            }

            // The reply is decoded in three stages: parseBidResponseSource parses the outer JSON,
            // its nested data.data string is Base64-decoded to UTF-8 text, and that text is parsed
            // again as JSON into the BidResponse.
            if (conn.responseCode == HttpURLConnection.HTTP_OK) {
                val response = conn.inputStream.bufferedReader().use { it.readText() }
                val responseBody = JSONObject(response)
                val encodeRawData = responseBody.parseBidResponseSource()

                // 对返回的数据字段做base64解码
                val decodedData = String(
                    Base64Utils.decode(encodeRawData.data.data),
                    Charsets.UTF_8
                )

                // 通过json格式解析出最终的竞价广告完整数据
                return JSONObject(decodedData).parseBidResponse()
            }
        } catch (e: Exception) {
            // Any exception, including JSON or Base64 errors, ends up here, and the method falls
            // through to return null.
            e.printStackTrace()
        } finally {
            conn?.disconnect()
        }
        // This line is reached on a non-200 status or after an exception, so callers must treat
        // null as no bid.
        return null
    }
}
