/*
 * Turns JSON text into an ApiResponse. parseResponse reads code and message, writes the data array
 * back out as text and passes it to parseItemList, which sends each element's text to
 * parseFeedItem.
 */
package app.feed

import app.util3.StringDecoder
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

fun parseResponse(json: String?): ApiResponse? {
    return try {
        // Null input becomes an empty string, which JSONObject rejects with a JSONException, so
        // the result is null.
        val jsonObject = JSONObject(json ?: "")
        ApiResponse(
            jsonObject.optInt(StringDecoder.decode("","")),
            jsonObject.optString(StringDecoder.decode("","")),
            parseItemList(jsonObject.optJSONArray(StringDecoder.decode("",""))?.toString())
        )
    } catch (e: JSONException) {
        // Only JSONException is caught here, and any other exception goes to the caller.
        null
    }
}

fun parseItemList(json: String?): ImageList? {
    return try {
        val jsonArray = JSONArray(json ?: "")
        val dataList = mutableListOf<ImageItem?>()

        for (i in 0 until jsonArray.length()) {
            val jsonObject = jsonArray.optJSONObject(i)
            dataList.add(parseFeedItem(jsonObject.toString()))
        }
        val imageList = ImageList(dataList)
        imageList
    } catch (e: JSONException) {
        null
    }
}

fun parseFeedItem(json: String?): ImageItem? {
    return try {
        val jsonObject = JSONObject(json ?: "")
        // optString gives an empty string when the key is absent.
        ImageItem(
            jsonObject.optString(StringDecoder.decode("",""))
        )
    } catch (e: JSONException) {
        null
    }
}
