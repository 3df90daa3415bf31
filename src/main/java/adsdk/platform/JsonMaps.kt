/*
 * Converts between Kotlin maps and org.json objects, turning absent input into null.
 */
package adsdk.platform

import org.json.JSONObject

internal fun Map<String, Any?>?.toJsonObject(): JSONObject? {
    val sourceMap = this ?: return null
    // An empty map also yields null, so callers cannot tell empty from absent.
    if (sourceMap.isEmpty()) return null
    return JSONObject().apply {
        sourceMap.forEach { (key, value) ->
            put(key, value)
        }
    }
}

internal fun JSONObject?.toStringMap(): Map<String, String>? {
    val jsonObject = this ?: return null
    return buildMap {
        jsonObject.keys().forEach { key: String ->
            val stringValue = jsonObject.optString(key)
            // Blank values are dropped, so {"a":""} gives an empty map rather than null.
            if (stringValue.isNotBlank()) {
                put(key, stringValue)
            }
        }
    }
}
