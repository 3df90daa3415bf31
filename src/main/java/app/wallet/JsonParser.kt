/*
 * Turns JSON text into reward tiers. parseList walks an array and passes each element to
 * parseItem, which returns null on malformed input, so that element is dropped.
 */
package app.wallet

import app.util3.StringDecoder
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object JsonParser {

    fun parseList(json: String?): ItemList? = try {
        val array = JSONArray(json ?: "")
        val items = ArrayList<RewardTier>()
        for (i in 0 until array.length()) {
            // A non-object element becomes the text "null", which parseItem rejects, so it is
            // skipped.
            parseItem(array.optJSONObject(i).toString())?.let(items::add)
        }

        ItemList(items)
    } catch (e: JSONException) {
        null
    }

    fun parseItem(json: String?): RewardTier? = try {
        val obj: JSONObject = JSONObject(json ?: "")

        RewardTier(
            level = obj.optInt(StringDecoder.decode("", "")),
            cnt = obj.optInt(StringDecoder.decode("", "")),
            rate = obj.optString(StringDecoder.decode("", ""))
        )
    } catch (e: JSONException) {
        null
    }
}
