/*
 * Converts LinkInfo to and from org.json objects, reading and writing its five fields under keys
 * produced by Strings.decode.
 */
package EffffE7f349

import app.util3.Strings

import org.json.JSONException
import org.json.JSONObject

/**
 * Missing keys come back as empty strings through optString, and a JSONException during parsing
 * makes the function return null instead of throwing.
 */
fun linkInfoFromJson(json: String?): LinkInfo? =
    try {
        // A null argument is replaced by empty text before parsing.
        val jsonObject = JSONObject(json ?: "")
        LinkInfo(
            deepLink = jsonObject.optString(Strings.decode("", "")),
            coverUrl = jsonObject.optString(Strings.decode("", "")),
            linkUrl = jsonObject.optString(Strings.decode("", "")),
            channel = jsonObject.optString(Strings.decode("", "")),
            taskId = jsonObject.optString(Strings.decode("", ""))
        )
    } catch (e: JSONException) {
        null
    }

fun LinkInfo.toJson(): JSONObject =
    JSONObject().apply {
        put(Strings.decode("", ""), deepLink)
        put(Strings.decode("", ""), coverUrl)
        put(Strings.decode("", ""), linkUrl)
        put(Strings.decode("", ""), channel)
        put(Strings.decode("", ""), taskId)
    }
