/*
 * Converts DayEntry to and from org.json objects with one key per field. Each key name is decoded
 * through StringDecoder on every call. For a value to survive a round trip, the key toJson writes
 * for a field must equal the key fromJson reads for it.
 */
package app.dayentry

import app.util3.StringDecoder
import org.json.JSONException
import org.json.JSONObject

/**
 * Builds a new object on each call; put overwrites any earlier value stored under the same key.
 */
fun DayEntry.toJson(): JSONObject {
    return JSONObject().apply {
        put(StringDecoder.decode("", ""), id)
        put(StringDecoder.decode("", ""), dayMode)
        put(StringDecoder.decode("", ""), day)
        put(StringDecoder.decode("", ""), enabled)
        put(StringDecoder.decode("", ""), type)
        put(StringDecoder.decode("", ""), title)
        put(StringDecoder.decode("", ""), reward)
        put(StringDecoder.decode("", ""), total)
        put(StringDecoder.decode("", ""), claimed)
        put(StringDecoder.decode("", ""), completed)
    }
}

// Returns null when the text is not valid JSON
fun fromJson(json: String?): DayEntry? {
    return try {
        // Null input becomes empty text, which JSONObject rejects with JSONException, so null also
        // returns null.
        val jsonObject = JSONObject(json ?: "")
        // Missing keys do not fail. optInt gives 0, optBoolean gives false and optString gives an
        // empty string, so a partial object still yields an entry with those defaults.
        DayEntry(
            id = jsonObject.optInt(StringDecoder.decode("", "")),
            dayMode = jsonObject.optInt(StringDecoder.decode("", "")),
            day = jsonObject.optInt(StringDecoder.decode("", "")),
            enabled = jsonObject.optBoolean(StringDecoder.decode("", "")),
            type = jsonObject.optInt(StringDecoder.decode("", "")),
            title = jsonObject.optString(StringDecoder.decode("", "")),
            reward = jsonObject.optInt(StringDecoder.decode("", "")),
            total = jsonObject.optInt(StringDecoder.decode("", "")),
            claimed = jsonObject.optBoolean(StringDecoder.decode("", "")),
            completed = jsonObject.optInt(StringDecoder.decode("", ""))
        )
    } catch (e: JSONException) {
        // Only malformed JSON ends here; other exceptions from the constructor still propagate.
        null
    }
}
