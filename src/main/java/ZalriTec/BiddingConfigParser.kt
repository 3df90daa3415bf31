package ZalriTec

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.util3.StringDecoder

object BiddingConfigParser {
    fun parse(json: String?): BiddingConfig? {
        return try {
            val obj = JSONObject(json ?: "")

            val biddingTime = obj.optInt(StringDecoder.decode("", ""))

            val waterfallArray = obj.optJSONArray(StringDecoder.decode("", ""))
            val waterfall = waterfallArray?.let { array ->
                mutableListOf<AdRecord>().apply {
                    for (i in 0 until array.length()) {
                        val itemJson = array.optJSONObject(i)
                        fromJson(itemJson.toString())?.let { add(it) }
                    }
                }
            }

            BiddingConfig(biddingTime, waterfall)
        } catch (e: JSONException) {
            null
        }
    }

    fun toJson(config: BiddingConfig): JSONObject {
        return JSONObject().apply {
            put(StringDecoder.decode("", ""), config.biddingTime)
            put(
                StringDecoder.decode("", ""),
                JSONArray().apply {
                    // records are stored as JSON objects
                    config.waterfall?.forEach { item ->
                        put(item.toJson())
                    }
                }
            )
        }
    }


}
