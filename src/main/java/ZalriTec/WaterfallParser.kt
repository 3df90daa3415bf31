package ZalriTec

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.util3.StringDecoder

object WaterfallParser {
    fun parse(json: String?): Waterfall? {
        return try {
            val arr = JSONObject(json ?: "")
                .optJSONArray(StringDecoder.decode("", ""))

            Waterfall(arr?.let {
                mutableListOf<AdRecord>().apply {
                    for (i in 0 until it.length()) {
                        fromJson(it.optJSONObject(i).toString())?.let { add(it) }
                    }
                }
            })
        } catch (e: JSONException) {
            null
        }
    }

    fun toJson(waterfall: Waterfall): JSONObject {
        return JSONObject().apply {
            put(StringDecoder.decode("", ""),
                JSONArray().apply {
                    // records are stored as JSON objects
                    waterfall.waterfall?.forEach {
                        put(it.toJson())
                    }
                })
        }
    }
}
