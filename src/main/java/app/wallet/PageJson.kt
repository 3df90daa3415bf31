package app.wallet

import app.util3.Strings
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * 将 TaskConfig 转为 JSON
 */
fun TaskConfig.pageInfoToJson(): JSONObject =
        JSONObject().apply {
            put(Strings.decode("", ""), flag)
            put(Strings.decode("", ""), viewCount)
            put(Strings.decode("", ""), needViewCount)
            put(Strings.decode("", ""), loginDay)
            put(Strings.decode("", ""), needLoginDays)
            put(Strings.decode("", ""), canWithDraw)
        }

/**
 * 将 CoinSnapshot 转为 JSON，列表中的空项写为 null
 */
fun CoinSnapshot.sectionToJson(): JSONObject =
        JSONObject().apply {
            put(Strings.decode("", ""), coin)
            put(
                    Strings.decode("", ""),
                    JSONArray().apply {
                        items?.forEach { node -> put(node?.nodeToJson()) }
                    }
            )
            put(Strings.decode("", ""), updateTime)
        }

fun WalletState.nodeToJson(): JSONObject =
        JSONObject().apply {
            put(Strings.decode("", ""), coin)
            put(Strings.decode("", ""), remain)
            put(Strings.decode("", ""), additional?.pageInfoToJson())
        }

/**
 * 解析 TaskConfig，null 或无效 JSON 时返回 null
 */
fun parsePageInfo(json: String?): TaskConfig? =
        try {
            val obj = JSONObject(json ?: "")
            TaskConfig(
                    obj.optString(Strings.decode("", "")),
                    obj.optInt(Strings.decode("", "")),
                    obj.optInt(Strings.decode("", "")),
                    obj.optInt(Strings.decode("", "")),
                    obj.optInt(Strings.decode("", "")),
                    obj.optBoolean(Strings.decode("", ""))
            )
        } catch (_: JSONException) {
            null
        }

/**
 * 解析 CoinSnapshot，null 或无效 JSON 时返回 null
 */
fun parseSection(json: String?): CoinSnapshot? =
        try {
            val obj = JSONObject(json ?: "")
            val coin = obj.optInt(Strings.decode("", ""))
            val items: MutableList<WalletState?>? =
                    obj.optJSONArray(Strings.decode("", ""))?.let { arr ->
                        ArrayList<WalletState?>().also { list ->
                            for (i in 0 until arr.length()) {
                                val monObj = arr.optJSONObject(i)
                                list.add(parseNode(monObj?.toString()))
                            }
                        }
                    }

            CoinSnapshot(coin, items, obj.optString(Strings.decode("", "")))
        } catch (_: JSONException) {
            null
        }

fun parseNode(json: String?): WalletState? =
        try {
            val obj = JSONObject(json ?: "")
            WalletState(
                    obj.optInt(Strings.decode("", "")),
                    obj.optInt(Strings.decode("", "")),
                    parsePageInfo(obj.optJSONObject(Strings.decode("", ""))?.toString())
            )
        } catch (_: JSONException) {
            null
        }
