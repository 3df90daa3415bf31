/*
 * Converts weather report records between org.json objects and a data class of seven string
 * fields. parseList reads an array from a top-level JSON object and turns each object entry into a
 * record through parseItem, while toJson writes one record back out. Every JSON key is produced by
 * Strings.StringDecoder.decode at call time, not written as a literal.
 */
package app.remote

import app.util3.Strings
import org.json.JSONArray
import org.json.JSONObject

data class WeatherReport(
    val province: String = "",
    val type98: String = "",
    val updateTime: String = "",
    val type89: String = "",
    val type0: String = "",
    val type95: String = "",
    val type92: String = ""
) {
    companion object {
        fun parseList(jsonString: String): List<WeatherReport> {
            // Empty text returns early because the JSONObject constructor throws JSONException on
            // it; non-empty malformed text still throws.
            if (jsonString.isEmpty()) return emptyList()

            val list = mutableListOf<WeatherReport>()
            val jsonObject = JSONObject(jsonString)
            // A missing or non-array value makes optJSONArray return null, so the empty list is
            // returned.
            val jsonArray: JSONArray = jsonObject.optJSONArray(Strings.StringDecoder.decode("", "")) ?: return list

            // Entries that are not JSON objects are skipped.
            for (i in 0 until jsonArray.length()) {
                val item = jsonArray.optJSONObject(i) ?: continue
                list.add(parseItem(item))
            }

            return list
        }

        /**
         * The "" fallback makes each absent key yield an empty string, never null.
         */
        fun parseItem(jsonObject: JSONObject): WeatherReport {
            return WeatherReport(
                province = jsonObject.optString(Strings.StringDecoder.decode("", ""), ""),
                type98 = jsonObject.optString(Strings.StringDecoder.decode("", ""), ""),
                updateTime = jsonObject.optString(Strings.StringDecoder.decode("", ""), ""),
                type89 = jsonObject.optString(Strings.StringDecoder.decode("", ""), ""),
                type0 = jsonObject.optString(Strings.StringDecoder.decode("", ""), ""),
                type95 = jsonObject.optString(Strings.StringDecoder.decode("", ""), ""),
                type92 = jsonObject.optString(Strings.StringDecoder.decode("", ""), "")
            )
        }
    }

    /**
     * Builds a new object on each call and fills it with the same seven fields that parseItem
     * reads.
     */
    fun toJson(): JSONObject {
        val jsonObject = JSONObject()
        jsonObject.put(Strings.StringDecoder.decode("", ""), province)
        jsonObject.put(Strings.StringDecoder.decode("", ""), type98)
        jsonObject.put(Strings.StringDecoder.decode("", ""), updateTime)
        jsonObject.put(Strings.StringDecoder.decode("", ""), type89)
        jsonObject.put(Strings.StringDecoder.decode("", ""), type0)
        jsonObject.put(Strings.StringDecoder.decode("", ""), type95)
        jsonObject.put(Strings.StringDecoder.decode("", ""), type92)
        return jsonObject
    }
}
