/*
 * Fetches a remote payload, checks its response code, Base64-decodes its data field and caches the
 * text in PreferenceStore under storageKey. parseItems reads that cached text back through
 * WeatherReport.parseList. A DataCallback set through setHttpState gets fail for a rejected
 * response and onSuccess after decoding, so it must be set before the response is collected.
 */
package app.remote

import android.app.Application
import android.util.Base64
import androidx.lifecycle.ProcessLifecycleOwner
import ads.action.Analytics
import app.animdialog.AdLogger
import app.config.DataCallback
import app.config.LifecycleScopes
import app.config.ProtoFactory
import app.config.ResourceViewModel
import app.config.buildResponseFlow
import app.proto.ProtoClient
import app.util.ToastUtils
import app.util3.StringDecoder
import app.prefs.PreferenceStore
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Locale

class AdError2(application: Application) : ResourceViewModel(application) {

    val dateFormat = SimpleDateFormat(StringDecoder.decode("", ""), Locale.CHINA)
    /**
     * Nullable; while unset, fetched data is still cached but nobody is notified.
     */
    private var httpState: DataCallback<Unit>? = null
    val storageKey = StringDecoder.decode("", "")

    /**
     * Before any successful fetch, the stored value falls back to the empty string, and that is
     * what parseList receives.
     */
    fun parseItems(): List<WeatherReport>? {
        val json = readStoredJson()
        return WeatherReport.parseList(json)
    }

    private fun readStoredJson(): String {
        return PreferenceStore.instance().getString(storageKey, "")
    }

    fun fetchData() {
        // The process-wide lifecycle owner ties the request to the app process rather than to a
        // single screen.
        val owner = ProcessLifecycleOwner.get()

        LifecycleScopes.lifecycleScopeOf("", "", owner, owner).launch {
            val request = ProtoClient
                .factory
                .create("")
                .withParams(LinkedHashMap())

            val type = ProtoFactory.create(String::class.java)
            val flow = buildResponseFlow<String>(
                "", "",
                type,
                request,
                type
            ).catch { e ->
                Analytics.report(StringDecoder.decode("", "") + e.message)
            }

            // The payload arrives Base64-encoded; the decoded JSON is cached in preferences
            flow.collect { body ->
                val resp = ApiResponse.fromJsonString(body)
                // A null parse or any code other than 200 calls fail and skips decoding and
                // saving.
                if (resp == null || resp.code != 200) {
                    AdLogger.log("", "", ToastUtils)
                    httpState?.fail()
                    return@collect
                }

                val decoded = Base64.decode(resp.data, Base64.DEFAULT)
                    .toString(Charsets.UTF_8)

                // An empty decoded payload keeps the earlier cached JSON, yet onSuccess below
                // still runs.
                if (decoded.isNotEmpty()) {
                    saveJson(decoded)
                } else {
                    AdLogger.log("", "", ToastUtils)
                }
                httpState?.onSuccess()
            }
        }
    }

    fun setHttpState(iHttpState: DataCallback<Unit>) {
        httpState = iHttpState
    }

    private fun saveJson(json: String) {
        PreferenceStore.instance().putString(storageKey, json)
    }
}
