/*
 * Converts an ad configuration between JSON text and AdConfig in both directions, handing each
 * ad-list element to AdConfigParser. fromJson reads three optional sections, with keys taken from
 * StringDecoder.decode, and leaves a field null when its section is absent. toJson always writes
 * all three sections, writing an empty object or array when the field is null.
 */
package ZalriTec

import app.util3.StringDecoder
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object AdConfigJson {
    fun fromJson(json: String?): AdConfig? {
        // Only JSONException is turned into a null result; a null input becomes an empty string,
        // which JSONObject rejects with JSONException, so the result is null.
        return try {
            // 创建JSONObject对象
            val jsonObject = JSONObject(json.orEmpty())

            // 解析platformInfo
            val platformInfo = jsonObject.optJSONObject(StringDecoder.decode("", ""))?.let { jsonObj ->
                mutableMapOf<Int, String>().apply {
                    jsonObj.keys().forEach { key ->
                        val intKey = key.toInt()
                        // optString returns non-string values in text form, so a stored value of 5
                        // becomes "5".
                        val value = jsonObj.optString(key)
                        put(intKey, value)
                    }
                }
            }

            // 解析contents数组
            val contents = jsonObject.optJSONArray(StringDecoder.decode("", ""))?.let { jsonArray ->
                mutableListOf<Int>().apply {
                    for (i in 0 until jsonArray.length()) {
                        // optInt yields 0 for entries that are not numbers, so ["x", 2] parses as
                        // [0, 2].
                        add(jsonArray.optInt(i))
                    }
                }
            }

            // 解析adList数组
            val adList = jsonObject.optJSONArray(StringDecoder.decode("", ""))?.let { jsonArray ->
                mutableListOf<AdSlot2>().apply {
                    for (i in 0 until jsonArray.length()) {
                        val jsonObj = jsonArray.optJSONObject(i)
                        // Elements for which AdConfigParser.parse returns null are skipped, so
                        // adList can be shorter than the JSON array.
                        AdConfigParser.parse(jsonObj.toString())?.let { add(it) }
                    }
                }
            }

            // 构建AdConfig对象
            AdConfig(
                platformInfo = platformInfo,
                contents = contents,
                adList = adList
            )
        } catch (e: JSONException) {
            e.printStackTrace()
            null
        }
    }

    @Throws(JSONException::class)
    fun toJson(config: AdConfig): JSONObject {
        val jsonObject = JSONObject()

        // 处理platformInfo
        val platformJson = JSONObject().apply {
            // Int keys are written as decimal strings, for example 3 becomes "3", which fromJson
            // reads back with toInt.
            config.platformInfo?.forEach { (key, value) ->
                put(key.toString(), value)
            }
        }
        jsonObject.put(StringDecoder.decode("", ""), platformJson)

        // 处理contents
        val contentsArray = JSONArray().apply {
            config.contents?.forEach { put(it) }
        }
        jsonObject.put(StringDecoder.decode("", ""), contentsArray)

        // 处理adList
        val adListArray = JSONArray().apply {
            config.adList?.forEach { 
                val e = it?.let { AdConfigParser.toJson(it) }
                put(e)
            }
        }
        jsonObject.put(StringDecoder.decode("", ""), adListArray)

        return jsonObject
    }
}
