package app.dayentry

import app.util3.StringDecoder
import org.json.JSONException
import org.json.JSONObject

fun DayEntry.toJson(): JSONObject {
    return JSONObject().apply {
        put(StringDecoder.decode("", ""), id)
        put(StringDecoder.decode("", ""), count)
        put(StringDecoder.decode("", ""), level)
        put(StringDecoder.decode("", ""), enabled)
        put(StringDecoder.decode("", ""), status)
        put(StringDecoder.decode("", ""), title)
        put(StringDecoder.decode("", ""), reward)
        put(StringDecoder.decode("", ""), progress)
        put(StringDecoder.decode("", ""), claimed)
        put(StringDecoder.decode("", ""), points)
    }
}

// Returns null when the text is not valid JSON
fun fromJson(json: String?): DayEntry? {
    return try {
        val jsonObject = JSONObject(json ?: "")
        DayEntry(
            id = jsonObject.optInt(StringDecoder.decode("", "")),
            count = jsonObject.optInt(StringDecoder.decode("", "")),
            level = jsonObject.optInt(StringDecoder.decode("", "")),
            enabled = jsonObject.optBoolean(StringDecoder.decode("", "")),
            status = jsonObject.optInt(StringDecoder.decode("", "")),
            title = jsonObject.optString(StringDecoder.decode("", "")),
            reward = jsonObject.optInt(StringDecoder.decode("", "")),
            progress = jsonObject.optInt(StringDecoder.decode("", "")),
            claimed = jsonObject.optBoolean(StringDecoder.decode("", "")),
            points = jsonObject.optInt(StringDecoder.decode("", ""))
        )
    } catch (e: JSONException) {
        null
    }
}
