/*
 * Converts account profiles, ranking save data and stock totals between JSON text and the
 * UserInfo, RankingResult and Stock types. The parsers catch JSONException and return null, while
 * the to-JSON extensions declare it and let it propagate. parseSaveData calls parseProfile for
 * each user and parseStock for the totals, the same nesting that saveDataToJson uses with
 * profileToJson and stockToJson.
 */
package app.account

import app.util3.StringDecoder
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

fun parseProfile(json: String): UserInfo? {
    var acc: UserInfo? = null
    try {
        // Missing fields take org.json's opt defaults instead of throwing, so acc stays null only
        // when the text is not a valid JSON object, for example "{".
        with(JSONObject(json)) {
            acc = UserInfo(
                name = optString(StringDecoder.decode("", "")),
                avatar = optString(StringDecoder.decode("", "")),
                cash = optLong(StringDecoder.decode("", "")),
                time = optString(StringDecoder.decode("", ""))
            )
        }
    } catch (_: JSONException) {
    }
    return acc
}


fun parseSaveData(json: String): RankingResult? {
    var result: RankingResult? = null
    try {
        with(JSONObject(json)) {
            result = RankingResult(
                users = optJSONArray(StringDecoder.decode("", ""))?.run {
                    ArrayList<UserInfo?>().apply {
                        for (i in 0 until length()) {
                            // An element that is not an object turns into the text "null" and
                            // fails to parse, so a null entry is added and list positions are
                            // kept.
                            add(
                                parseProfile(
                                    this@run.optJSONObject(i).toString()
                                )
                            )
                        }
                    }
                },
                totalData = optJSONObject(StringDecoder.decode("", ""))?.run {
                    // The nested object is turned back into text so parseStock can reuse its own
                    // parsing.
                    parseStock(json = toString())
                }
            )
        }
    } catch (_: JSONException) {
    }
    return result
}

@Throws(JSONException::class)
fun UserInfo.profileToJson(): JSONObject {
    return JSONObject().apply {
        put(StringDecoder.decode("", ""), name)
        put(StringDecoder.decode("", ""), avatar)
        put(StringDecoder.decode("", ""), cash)
        put(StringDecoder.decode("", ""), time)
    }
}

@Throws(JSONException::class)
fun RankingResult.saveDataToJson(): JSONObject {
    return JSONObject().apply {
        put(
            StringDecoder.decode("", ""),
            JSONArray().apply {
                users?.forEach { put(it?.profileToJson()) }
            }
        )
        put(StringDecoder.decode("", ""), totalData?.stockToJson())
    }
}

@Throws(JSONException::class)
fun Stock.stockToJson(): JSONObject {
    return JSONObject().apply {
        put(StringDecoder.decode("", ""), count)
        put(StringDecoder.decode("", ""), money)
    }
}

fun parseStock(json: String): Stock? {
    var stock1: Stock? = null
    try {
        with(JSONObject(json)) {
            stock1 = Stock(
                count = optInt(StringDecoder.decode("", "")),
                money = optInt(StringDecoder.decode("", ""))
            )
        }
    } catch (_: JSONException) {
    }
    return stock1
}
