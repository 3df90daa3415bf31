package app.config

import com.google.gson.Gson
import logging.Logger
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.util3.StringDecoder

fun parseRecord(json: String): AppConfig? {
    return try {
        val jsonObject = JSONObject(json)
        AppConfig(
            stayHoldTime = jsonObject.optLong(StringDecoder.decode("", "")),
            pureAdditionalAd = jsonObject.optBoolean(StringDecoder.decode("", "")),
            pureShowAd = jsonObject.optBoolean(StringDecoder.decode("", "")),
            wechatAppId = jsonObject.optString(StringDecoder.decode("", "")),
            mapAppKey = jsonObject.optString(StringDecoder.decode("", "")),
            stdEcpm = jsonObject.optInt(StringDecoder.decode("", "")),
            trainSwitch = jsonObject.optInt(StringDecoder.decode("", "")),
            appRewardSystem = jsonObject.optJSONObject(StringDecoder.decode("", ""))?.toString()?.let { parseSettings(it) },
            recallNotificationConfig = jsonObject.optJSONObject(StringDecoder.decode("", ""))?.toString()?.let { parseGroup(it) },
            recallShortcutConfig = jsonObject.optJSONObject(StringDecoder.decode("", ""))?.toString()?.let { parseBatch(it) },
            appWidgetConfig = jsonObject.optJSONObject(StringDecoder.decode("", ""))?.toString()?.let { parseLabels(it) },
        )
    } catch (e: Exception) {
        Logger.error(e)
        null
    }
}

fun parseSettings(json: String): RewardConfig? {
    return try {
        val jsonObject = JSONObject(json)
        if (jsonObject.optInt(StringDecoder.decode("", "")) == 0
            && jsonObject.optInt(StringDecoder.decode("", "")) == 0
            && jsonObject.optInt(StringDecoder.decode("", "")) == 0
            && jsonObject.optInt(StringDecoder.decode("", "")) == 0
            && jsonObject.optInt(StringDecoder.decode("", "")) == 0
        ) return null
        RewardConfig(
            noviceRewardShow = jsonObject.optInt(StringDecoder.decode("", "")),
            noviceRewardGet = jsonObject.optInt(StringDecoder.decode("", "")),
            noviceDoubleRewardShow = jsonObject.optInt(StringDecoder.decode("", "")),
            noviceDoubleRewardGet = jsonObject.optInt(StringDecoder.decode("", "")),
            rewardCeilingValue = jsonObject.optInt(StringDecoder.decode("", "")),
            hugeCashItems = jsonObject.optJSONArray(StringDecoder.decode("", ""))?.let { array ->
                val jsons = mutableListOf<Int>()
                for (i in 0 until array.length()) {
                    jsons.add(array.optInt(i))
                }
                return@let jsons
            },
            tokenRate = jsonObject.optInt(StringDecoder.decode("", ""))
        )
    } catch (e: Exception) {
        Logger.error(e)
        null
    }
}

@Throws(JSONException::class)
fun parseLabels(json: String): LaunchConfig? {
    val jsonObject = JSONObject(json)
    val map = mutableMapOf<String, String>()
    jsonObject.optJSONObject(StringDecoder.decode("", ""))?.let { jsonObj ->
        jsonObj.keys().forEach { key ->
            jsonObj.optString(key, "").let { value ->
                map[key] = value
            }
        }
    }
    return try {
        LaunchConfig(
            switchCode = jsonObject.optInt(StringDecoder.decode("", "")),
            imageUrl = jsonObject.optString(StringDecoder.decode("", "")),
            timeLimit = jsonObject.optInt(StringDecoder.decode("", "")),
            targetUrl = jsonObject.optString(StringDecoder.decode("", "")),
            launchMode = jsonObject.optString(StringDecoder.decode("", "")),
            extraFlags = map
        )
    } catch (e: Exception) {
        null
    }
}

fun parseGroup(json: String?): StyleGroup? {
    return try {
        val jsonObj = JSONObject(json ?: "")
        StyleGroup(
            interval = jsonObj.optInt(StringDecoder.decode("", "")),
            styles = jsonObj.optJSONArray(StringDecoder.decode("", ""))?.let { array ->
                val jsons = mutableListOf<StyleEntry?>()
                for (i in 0 until array.length()) {
                    jsons.add(parseItem(array.optJSONObject(i).toString()))
                }
                return@let jsons
            }
        )
    } catch (e: JSONException) {
        Logger.error(e)
        null
    }
}

fun parseItem(json: String?): StyleEntry? {
    return try {
        val jsonObject = JSONObject(json ?: "")
        StyleEntry(
            alias = jsonObject.optString(StringDecoder.decode("", "")),
            iconUrl = jsonObject.optString(StringDecoder.decode("", "")),
            interval = jsonObject.optInt(StringDecoder.decode("", "")),
            weight = jsonObject.optInt(StringDecoder.decode("", "")),
            target = jsonObject.optString(StringDecoder.decode("", "")),
            scene = jsonObject.optJSONArray(StringDecoder.decode("", "")).let { array ->
                if (null != array) {
                    val jsons = mutableListOf<String>()
                    for (i in 0 until array.length()) {
                        array.optString(i).let { jsons.add(it) }
                    }
                    return@let jsons
                }
                return@let null
            },
            titleList = jsonObject.optJSONArray(StringDecoder.decode("", "")).let { array ->
                if (null != array) {
                    val jsons = mutableListOf<String>()
                    for (i in 0 until array.length()) {
                        array.optString(i).let { jsons.add(it) }
                    }
                    return@let jsons
                }
                return@let null
            },
            contentList = jsonObject.optJSONArray(StringDecoder.decode("", "")).let { array ->
                if (null != array) {
                    val jsons = mutableListOf<String>()
                    for (i in 0 until array.length()) {
                        array.optString(i).let { jsons.add(it) }
                    }
                    return@let jsons
                }
                return@let null
            }
        )
    } catch (e: JSONException) {
        Logger.error(e)
        null
    }
}

fun parseBatch(json: String?): ShortcutGroup? {
    return try {
        val jsonObject = JSONObject(json ?: "")
        ShortcutGroup(
            interval = jsonObject.optInt(StringDecoder.decode("", "")),
            shortcutList = jsonObject.optJSONArray(StringDecoder.decode("", "")).let { array ->
                if (array != null) {
                    val jsons = mutableListOf<ShortcutItem?>()
                    for (i in 0 until array.length()) {
                        jsons.add(parseEntry(array.optJSONObject(i).toString()))
                    }
                    Gson()
                        .toJson(jsons)
                        .let { buttonGson ->
                            Logger.tagged(StringDecoder.decode("", "")).log(buttonGson)
                        }
                    return@let jsons
                }
                return@let null
            }
        )
    } catch (e: JSONException) {
        Logger.error(e)
        null
    }
}

fun parseEntry(json: String?): ShortcutItem? {
    return try {
        val jsonObject = JSONObject(json ?: "")
        ShortcutItem(
            button = jsonObject.optString(StringDecoder.decode("", "")),
            image = jsonObject.optString(StringDecoder.decode("", "")),
            timeLimit = jsonObject.optInt(StringDecoder.decode("", "")),
            target = jsonObject.optString(StringDecoder.decode("", "")),
            launchMode = jsonObject.optString(StringDecoder.decode("", "")),
            extraFlags = jsonObject.optJSONObject(StringDecoder.decode("", ""))?.let { jsonObj ->
                val jsons = mutableMapOf<String, String>()
                val keys = jsonObj.keys()
                while (keys.hasNext()) {
                    keys.next().let { jsons[it] = jsonObj.optString(it) }
                }
                return@let jsons
            }
        )
    } catch (e: JSONException) {
        Logger.error(e)
        null
    }
}

@Throws(JSONException::class)
fun AppConfig.recordToJson(): JSONObject {
    val jsonObject = JSONObject()
    jsonObject.put(StringDecoder.decode("", ""), stayHoldTime)
    jsonObject.putOpt(StringDecoder.decode("", ""), pureAdditionalAd)
    jsonObject.putOpt(StringDecoder.decode("", ""), pureShowAd)
    jsonObject.putOpt(StringDecoder.decode("", ""), wechatAppId)
    jsonObject.putOpt(StringDecoder.decode("", ""), mapAppKey)
    jsonObject.putOpt(StringDecoder.decode("", ""), stdEcpm)
    jsonObject.putOpt(StringDecoder.decode("", ""), trainSwitch)
    jsonObject.putOpt(StringDecoder.decode("", ""), appRewardSystem?.settingsToJson())
    jsonObject.putOpt(StringDecoder.decode("", ""), recallNotificationConfig?.groupToJson())
    jsonObject.putOpt(StringDecoder.decode("", ""), recallShortcutConfig?.batchToJson())
    jsonObject.putOpt(StringDecoder.decode("", ""), appWidgetConfig?.labelsToJson())
    return jsonObject
}

@Throws(JSONException::class)
fun LaunchConfig.labelsToJson(): JSONObject {
    val json = JSONObject()
    json.put(StringDecoder.decode("", ""), JSONObject(extraFlags))
    json.put(StringDecoder.decode("", ""), switchCode)
    json.put(StringDecoder.decode("", ""), imageUrl)
    json.put(StringDecoder.decode("", ""), timeLimit)
    json.put(StringDecoder.decode("", ""), targetUrl)
    json.put(StringDecoder.decode("", ""), launchMode)
    return json
}

@Throws(JSONException::class)
fun RewardConfig.settingsToJson(): JSONObject {
    val json = JSONObject()
    json.putOpt(StringDecoder.decode("", ""), noviceRewardShow)
    json.putOpt(StringDecoder.decode("", ""), noviceRewardGet)
    json.putOpt(StringDecoder.decode("", ""), noviceDoubleRewardShow)
    json.putOpt(StringDecoder.decode("", ""), noviceDoubleRewardGet)
    json.putOpt(StringDecoder.decode("", ""), rewardCeilingValue)
    json.put(StringDecoder.decode("", ""), JSONArray().let { array ->
        hugeCashItems?.forEach(array::put)
        return@let array
    })
    json.putOpt(StringDecoder.decode("", ""), tokenRate)
    return json
}

@Throws(JSONException::class)
fun StyleGroup.groupToJson(): JSONObject {
    val jsonObject = JSONObject()
    jsonObject.put(StringDecoder.decode("", ""), interval)
    jsonObject.put(StringDecoder.decode("", ""), JSONArray().let { array ->
        styles?.forEach {
            array.put(it?.itemToJson())
        }
        return@let array
    })
    return jsonObject
}

@Throws(JSONException::class)
fun StyleEntry.itemToJson(): JSONObject {
    val json = JSONObject()
    json.putOpt(StringDecoder.decode("", ""), alias)
    json.putOpt(StringDecoder.decode("", ""), iconUrl)
    json.putOpt(StringDecoder.decode("", ""), interval)
    json.putOpt(StringDecoder.decode("", ""), weight)
    json.putOpt(StringDecoder.decode("", ""), target)
    json.put(StringDecoder.decode("", ""), JSONArray().let {
        scene?.forEach(it::put)
        return@let it
    })
    json.put(StringDecoder.decode("", ""), JSONArray().let {
        titleList?.forEach(it::put)
        return@let it
    })
    json.put(StringDecoder.decode("", ""), JSONArray().let {
        contentList?.forEach(it::put)
        return@let it
    })
    return json
}

@Throws(JSONException::class)
fun ShortcutGroup.batchToJson(): JSONObject {
    val jsonObject = JSONObject()
    jsonObject.put(StringDecoder.decode("", ""), interval)
    jsonObject.put(StringDecoder.decode("", ""), JSONArray().let { array ->
        shortcutList?.forEach {
            array.put(it?.entryToJson())
        }
        return@let array
    })
    return jsonObject
}

@Throws(JSONException::class)
fun ShortcutItem.entryToJson(): JSONObject {
    val json = JSONObject()
    json.put(StringDecoder.decode("", ""), button)
    json.put(StringDecoder.decode("", ""), image)
    json.put(StringDecoder.decode("", ""), timeLimit)
    json.put(StringDecoder.decode("", ""), target)
    json.put(StringDecoder.decode("", ""), launchMode)
    extraFlags?.let { flags ->
        json.put(StringDecoder.decode("", ""), JSONObject().let {
            flags.forEach { (k, v) ->
                it.put(k, v)
            }
            return@let it
        })
    }
    return json
}
