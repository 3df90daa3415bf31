/*
 * Maps AdConfig to and from org.json objects using keys returned by StringDecoder.decode.
 */
package EffffE7f349

import app.util3.StringDecoder
import org.json.JSONException
import org.json.JSONObject

// Returns null when the text is not valid JSON
fun String?.toAdConfig(): AdConfig? {
    try {
        // A null receiver becomes empty text, which JSONObject rejects, so it also yields null.
        val value = this ?: ""
        val json = JSONObject(value)
        // Absent keys don't fail: optInt gives 0 and optString gives an empty string.
        return AdConfig(
            duration = json.optInt(StringDecoder.decode("", "")),
            platformId = json.optInt(StringDecoder.decode("", "")),
            platformAppId = json.optString(StringDecoder.decode("", "")),
            platformAdId = json.optString(StringDecoder.decode("", ""))
        )
    } catch (e: JSONException) {
        return null
    }
}

@Throws(JSONException::class)
fun AdConfig.toJson() = JSONObject().apply {
    put(StringDecoder.decode("", ""), duration)
    put(StringDecoder.decode("", ""), platformId)
    put(StringDecoder.decode("", ""), platformAppId)
    put(StringDecoder.decode("", ""), platformAdId)
}
