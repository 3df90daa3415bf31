/*
 * Exposes one method to WebView JavaScript. It returns a JSON string holding the device id and an
 * app string resource, under keys produced by Strings.StringDecoder.
 */
package app.jsbridge

import android.webkit.JavascriptInterface
import app.events.AdEventSender as ServiceRegistry
import app.util.AppContextHolder as ContextHolder
import app.settings.DeviceIdProvider
import app.util3.Strings
import com.b.w.mobile.ui.core.R
import org.json.JSONObject

class UserInfoBridge {

    @JavascriptInterface
    fun getUserInfo(): String {
        try {
            val json = JSONObject()
            val idKey = Strings.StringDecoder.decode("", "")
            // ServiceRegistry initialisation runs on every call, before the device id is read.
            ServiceRegistry.getInstance().init()
            json.put(idKey, DeviceIdProvider.getDeviceId().toString())
            json.put(
                Strings.StringDecoder.decode("", ""),
                ContextHolder.getInstanceLazy().getAppContextOrThrow().resources.getString(
                    R.string.A7q432qqqqA
                )
            )
            return json.toString()
        } catch (e: Exception) {
            // Any exception while building the JSON makes the method return an empty string
            // instead of JSON.
            return ""
        }
    }
}
