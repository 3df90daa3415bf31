package app.wallet

import app.util3.StringDecoder
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

fun parseList(json: String?): ItemList? = try {
    val array = JSONArray(json ?: "")
    val items = ArrayList<RewardTier>()
    for (i in 0 until array.length()) {
        parseItem(array.optJSONObject(i).toString())?.let(items::add)
    }

    ItemList(items)
} catch (e: JSONException) {
    null
}

fun parseItem(json: String?): RewardTier? = try {
    val obj: JSONObject = JSONObject(json ?: "")

    RewardTier(
        lvl = obj.optInt(StringDecoder.decode("", "")),
        amt = obj.optInt(StringDecoder.decode("", "")),
        note = obj.optString(StringDecoder.decode("", ""))
    )
} catch (e: JSONException) {
    null
}
