package app.response

import app.util3.StringDecoder
import org.json.JSONException
import org.json.JSONObject

/**
 * JSON parsing and serialization for server time models.
 */

/**
 * Parses a JSON string into a [Timestamp] object, or returns null if it is not valid JSON.
 */
fun parseServerTime(json: String): Timestamp? {
    return try {
        val jsonObject = JSONObject(json)
        Timestamp(
            timestamp = jsonObject.optLong(StringDecoder.decode("", ""))
        )
    } catch (e: JSONException) {
        null
    }
}

/**
 * Parses a JSON string into an [ApiResponse] object, or returns null if it is not valid JSON.
 */
fun parseTimeResponse(json: String): ApiResponse? {
    return try {
        val jsonObject = JSONObject(json)
        ApiResponse(
            code = jsonObject.optInt(StringDecoder.decode("", "")),
            msg = jsonObject.optString(StringDecoder.decode("", "")),
            data = jsonObject.optJSONObject(StringDecoder.decode("", ""))?.let { parseServerTime(it.toString()) }
        )
    } catch (e: JSONException) {
        null
    }
}

/**
 * Converts a [Timestamp] to a JSONObject.
 */
fun Timestamp.toJson(): JSONObject {
    return JSONObject().apply {
        put(StringDecoder.decode("", ""), timestamp)
    }
}

/**
 * Converts an [ApiResponse] to a JSONObject.
 */
fun ApiResponse.toJson(): JSONObject {
    return JSONObject().apply {
        put(StringDecoder.decode("", ""), code)
        put(StringDecoder.decode("", ""), msg)
        put(StringDecoder.decode("", ""), data?.toJson())
    }
}
