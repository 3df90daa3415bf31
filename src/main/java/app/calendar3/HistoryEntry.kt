/*
 * Converts history entries to and from JSON text with org.json, looking up every field key through
 * StringDecoder.decode. toJson writes one entry as an object, fromJson reads one object back, and
 * listFromJson reads an array of such objects; both readers return null instead of throwing.
 */
package app.calendar3

import app.util3.StringDecoder
import org.json.JSONArray
import org.json.JSONObject

data class HistoryEntry(
    val id: String,
    val name: String,
    val date: String,
    val timestamp: Long
) {
    fun toJson(): String {
        val json = JSONObject().apply {
            // These keys must match the ones read in fromJson and listFromJson, or written entries
            // will not parse back.
            put(StringDecoder.decode("", ""), id)
            put(StringDecoder.decode("", ""), name)
            put(StringDecoder.decode("", ""), date)
            put(StringDecoder.decode("", ""), timestamp)
        }
        return json.toString()
    }

    companion object {
        fun fromJson(json: String): HistoryEntry? {
            return try {
                val jsonObject = JSONObject(json)
                HistoryEntry(
                    id = jsonObject.getString(StringDecoder.decode("", "")),
                    name = jsonObject.getString(StringDecoder.decode("", "")),
                    date = jsonObject.getString(StringDecoder.decode("", "")),
                    timestamp = jsonObject.getLong(StringDecoder.decode("", ""))
                )
            } catch (e: Exception) {
                // Any failure, such as malformed JSON, a missing key or a value getLong cannot
                // convert, yields null.
                null
            }
        }

        fun listFromJson(json: String): List<HistoryEntry>? {
            return try {
                val jsonArray = JSONArray(json)
                val list = mutableListOf<HistoryEntry>()
                for (i in 0 until jsonArray.length()) {
                    val obj = jsonArray.getJSONObject(i)
                    list.add(
                        HistoryEntry(
                            id = obj.getString(StringDecoder.decode("", "")),
                            name = obj.getString(StringDecoder.decode("", "")),
                            date = obj.getString(StringDecoder.decode("", "")),
                            timestamp = obj.getLong(StringDecoder.decode("", ""))
                        )
                    )
                }
                // An empty array gives an empty list, not null.
                list
            } catch (e: Exception) {
                // One bad element discards the whole list instead of being skipped.
                null
            }
        }
    }
}
