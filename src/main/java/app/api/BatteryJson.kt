package app.api

import app.util3.StringDecoder
import org.json.JSONException
import org.json.JSONObject

/**
 * Converts a JSON string into a [GeoLocation] object.
 *
 * This function attempts to parse the given JSON string into a [GeoLocation] object. If the JSON
 * string is malformed, it will catch the [JSONException] and return `null`.
 *
 * @param json The JSON string to be parsed. It can be `null`.
 * @return A [GeoLocation] object if the JSON string is successfully parsed, or `null` if the JSON string is malformed.
 */
fun parseInfo(json: String?): GeoLocation? {
    return try {
        val obj = JSONObject(json ?: "")
        GeoLocation(
            province = obj.optString(StringDecoder.decode("", "")),
            city = obj.optString(StringDecoder.decode("", "")),
            county = obj.optString(StringDecoder.decode("", "")),
            lat = obj.optDouble(StringDecoder.decode("", "")),
            lon = obj.optDouble(StringDecoder.decode("", ""))
        )
    } catch (_: JSONException) {
        null
    }
}

/**
 * Converts a JSON string into an [ApiResponse] object.
 *
 * This function attempts to parse the given JSON string into an [ApiResponse] object. If the JSON
 * string is malformed, it will catch the [JSONException] and return `null`.
 *
 * @param json The JSON string to be parsed. It can be `null`.
 * @return An [ApiResponse] object if the JSON string is successfully parsed, or `null` if the JSON string is malformed.
 */
fun parseRecord(json: String?): ApiResponse? {
    return try {
        val obj = JSONObject(json ?: "")
        ApiResponse(
            code = obj.optInt(StringDecoder.decode("", "")),
            msg = obj.optString(StringDecoder.decode("", "")),
            data = parseInfo(obj.optJSONObject(StringDecoder.decode("", ""))?.toString())
        )
    } catch (_: JSONException) {
        null
    }
}

/**
 * Converts an [ApiResponse] object into a JSON object.
 *
 * This function converts the given [ApiResponse] object into a [JSONObject]. If the [data] property
 * of the [ApiResponse] is not `null`, it will be converted using the [GeoLocation.toInfoJson] function.
 *
 * @return A [JSONObject] representing the given [ApiResponse] object.
 */
fun ApiResponse.toRecordJson(): JSONObject {
    return JSONObject().apply {
        put(StringDecoder.decode("", ""), code)
        put(StringDecoder.decode("", ""), msg)
        put(StringDecoder.decode("", ""), data?.toInfoJson())
    }
}

/**
 * Converts a [GeoLocation] object into a JSON object.
 *
 * This function converts the given [GeoLocation] object into a [JSONObject].
 *
 * @return A [JSONObject] representing the given [GeoLocation] object.
 */
fun GeoLocation.toInfoJson(): JSONObject {
    return JSONObject().apply {
        put(StringDecoder.decode("", ""), province)
        put(StringDecoder.decode("", ""), city)
        put(StringDecoder.decode("", ""), county)
        put(StringDecoder.decode("", ""), lat)
        put(StringDecoder.decode("", ""), lon)
    }
}
