/*
 * Converts ShakeSettings to and from org.json objects using keys from Strings.decode, mirroring
 * the LinkInfo converters.
 */
package EffffE7f349

import app.util3.Strings

import org.json.JSONException
import org.json.JSONObject

/**
 * Absent or non-numeric integer keys read as 0 through optInt, and absent string keys read as
 * empty through optString; any JSONException while parsing returns null.
 */
fun shakeSettingsFromJson(json: String?): ShakeSettings? =
    try {
        val jsonObject = JSONObject(json ?: "")
        ShakeSettings(
            customModel = jsonObject.optString(Strings.decode("", "")),
            autoClickDelayTime = jsonObject.optInt(Strings.decode("", "")),
            shakeThreshold = jsonObject.optInt(Strings.decode("", ""))
        )
    } catch (e: JSONException) {
        null
    }

fun ShakeSettings.toJson(): JSONObject =
    JSONObject().apply {
        put(Strings.decode("", ""), customModel)
        put(Strings.decode("", ""), autoClickDelayTime)
        put(Strings.decode("", ""), shakeThreshold)
    }
