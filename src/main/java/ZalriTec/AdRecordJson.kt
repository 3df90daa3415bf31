/*
 * Converts an AdRecord to and from org.json objects, with one top-level function to read and one
 * extension to write. Reading uses the opt getters, so a missing key yields 0, an empty string or
 * null instead of an error.
 */
package ZalriTec

import adsdk.platform.toJsonObject
import adsdk.platform.toStringMap
import org.json.JSONException
import org.json.JSONObject
import app.util3.Strings

fun fromJson(json: String?): AdRecord? {
    return try {
        // A null or unparsable string ends in the JSONException caught below, so the caller gets
        // null.
        val safeJson = json ?: ""
        val jsonObject = JSONObject(safeJson)
        val platformId = jsonObject.optInt(Strings.decode("", ""))
        val adUnitId = jsonObject.optString(Strings.decode("", ""))
        val stringAdType = jsonObject.optString(Strings.decode("", ""))
        val weight = jsonObject.optInt(Strings.decode("", ""))
        val enable = jsonObject.optInt(Strings.decode("", ""))
        val extra =
            jsonObject.optJSONObject(Strings.decode("", "")).toStringMap()
        // The weight value fills price, and the ad type string fills model.
        AdRecord(platformId, adUnitId, stringAdType, weight, enable, extra)
    } catch (e: JSONException) {
        e.printStackTrace()
        null
    }
}

/**
 * Declared so Java callers must handle the JSONException that JSONObject.put may throw.
 */
@Throws(JSONException::class)
fun AdRecord.toJson(): JSONObject {
    val jsonObject = JSONObject()
    jsonObject.put(Strings.decode("", ""), platformId)
    jsonObject.put(Strings.decode("", ""), adId)
    jsonObject.put(Strings.decode("", ""), model)
    jsonObject.put(
        Strings.decode("", ""),
        price
    )
    jsonObject.put(Strings.decode("", ""), enable)
    jsonObject.put(
        Strings.decode("", ""),
        extra.toJsonObject()
    )
    return jsonObject
}
