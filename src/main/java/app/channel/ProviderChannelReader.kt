/*
 * Gets the channel from a content provider call and caches it in memory, and optionally in private
 * shared preferences. get checks the in-memory value first, then preferences, and only then calls
 * the provider with the package name. The JSON reply carries the channel and a flag that decides
 * whether to persist it. Any exception is logged and leaves the result null, so a later call tries
 * again.
 */
package app.channel

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.util.Log
import org.json.JSONObject
import app.util3.StringDecoder

class ProviderChannelReader : ChannelSource {

    /**
     * The preferences are opened on first use, so the context must already be set by then. If it
     * is null at that moment, preferences stay null for the life of this reader.
     */
    private val preferencesLazy: Lazy<SharedPreferences?> = lazy {
        ChannelManager.getAppContext()
            ?.getSharedPreferences(StringDecoder.decode("", ""), Context.MODE_PRIVATE)
    }

    private val preferences: SharedPreferences? by preferencesLazy

    private var cachedChannel: String? = null

    override fun getKind(): SourceKind {
        return SourceKind.Provider
    }

    override fun get(): String? {

        if (cachedChannel == null) {
            cachedChannel = preferences?.getString(StringDecoder.decode("", ""), null)
        }
        if (cachedChannel == null) {
            var bundle: Bundle? = null
            try {
                bundle = Bundle()
                bundle.putString(StringDecoder.decode("", ""), ChannelManager.getAppContext()?.packageName)
                val uri = Uri.parse(StringDecoder.decode("", ""))
                bundle = ChannelManager.getAppContext()?.contentResolver?.call(uri, StringDecoder.decode("", ""), null, bundle)
                if (bundle != null) {
                    val channelJSON = bundle.getString(StringDecoder.decode("", ""))
                    Log.i(StringDecoder.decode("", ""), "${StringDecoder.decode("", "")}$channelJSON")
                    if (channelJSON != null) {
                        val channelObj = JSONObject(channelJSON) // 解析 JSON
                        val needStore = channelObj.optInt(StringDecoder.decode("", ""))
                        // A zero flag, which is also what optInt gives for a missing key, keeps
                        // the channel in memory only; any other value also writes it to
                        // preferences. optString gives an empty string for a missing key, which is
                        // cached and ends later retries.
                        if (needStore == 0) {
                            cachedChannel = channelObj.optString(StringDecoder.decode("", ""))
                        } else {
                            cachedChannel = channelObj.optString(StringDecoder.decode("", ""))
                            preferences?.edit()?.putString(StringDecoder.decode("", ""), cachedChannel)?.apply()
                        }
                    }
                }
            } catch (e: Exception) {
                Log.e(StringDecoder.decode("", ""), "${StringDecoder.decode("", "")}$e")
            }
        }

        return cachedChannel
    }

}
