/*
 * Converts MusicItem and MusicItemList to and from org.json objects, with every key produced by
 * StringDecoder.decode. The parsing functions catch JSONException and return null instead of
 * throwing. listToJson wraps the items in one array stored under a decoded key.
 */
package app.musiclist

import app.util3.Strings.StringDecoder
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Null or malformed input makes JSONObject throw, so the result stays null; missing keys fall back
 * to optString's default.
 */
fun parseItem(json : String?) : MusicItem? {
    var item : MusicItem? = null
    try {
        JSONObject(json ?: "").run {
            item = MusicItem(
                    optString(StringDecoder.decode("", "")),
                    optString(StringDecoder.decode("", "")),
                    optString(StringDecoder.decode("", "")),
                    optString(StringDecoder.decode("", "")),
                    optString(StringDecoder.decode("", "")),
                    optString(StringDecoder.decode("", "")))
        }
    } catch (_ : JSONException) {
    }
    return item
}

fun parseItemList(json : String?) : MusicItemList? {
    var itemList: MusicItemList? = null
    try {
        val arr = JSONObject(json ?: "").optJSONArray(StringDecoder.decode("", ""))
        // A missing array leaves list null, which gives a MusicItemList whose ylist is null; an
        // element that is not an object becomes a null entry.
        val list = arr?.run {
            mutableListOf<MusicItem?>().apply {
                (0 until length()).forEach { ind ->
                    add(parseItem(optJSONObject(ind).toString()))
                }
            }
        }
        itemList = MusicItemList(list)
    } catch (_ : JSONException) {
    }
    return itemList
}

fun MusicItem.toJson(): JSONObject {
    return JSONObject().apply {
        // org.json drops a key whose value is null, so null fields are left out of the result.
        put(StringDecoder.decode("", ""), title)
        put(StringDecoder.decode("", ""), time)
        put(StringDecoder.decode("", ""), img1)
        put(StringDecoder.decode("", ""), img2)
        put(StringDecoder.decode("", ""), mp3Url)
        put(StringDecoder.decode("", ""), level)
    }
}

@Throws(JSONException::class)
fun MusicItemList.listToJson() : JSONObject {
    return JSONObject().apply {
        val arr = JSONArray()
        ylist?.forEach { arr.put(it?.toJson()) }
        put(StringDecoder.decode("", ""), arr)
    }
}
