/*
 * Converts WithdrawItem to and from org.json objects and builds one from wallet state. fromJson
 * reads the fields back with opt getters, so missing entries become 0, false or an empty string
 * rather than failing.
 */
package app.wallet

import app.util3.Strings
import org.json.JSONException
import org.json.JSONObject

fun WithdrawItem.toJsonObject(): JSONObject {
    val json = JSONObject()
    json.put(Strings.decode("", ""), id)
    json.put(Strings.decode("", ""), cash)
    json.put(Strings.decode("", ""), cashVisible)
    // org.json drops a key that is put with a null value, so a null flag comes back from fromJson
    // as an empty string.
    json.put(Strings.decode("", ""), flag)
    json.put(Strings.decode("", ""), weight)
    json.put(Strings.decode("", ""), needViewCount)
    json.put(Strings.decode("", ""), novice)
    json.put(Strings.decode("", ""), huge)
    json.put(Strings.decode("", ""), mirage)
    json.put(Strings.decode("", ""), fakeNovice)
    return json
}

fun fromJson(json: String?): WithdrawItem? {
    try {
        // A null input becomes an empty string, which JSONObject rejects, so it lands in the catch
        // and the function returns null.
        val obj = JSONObject(json ?: "")
        return WithdrawItem(
            id = obj.optInt(Strings.decode("", "")),
            cash = obj.optInt(Strings.decode("", "")),
            cashVisible = obj.optInt(Strings.decode("", "")),
            flag = obj.optString(Strings.decode("", "")),
            weight = obj.optInt(Strings.decode("", "")),
            needViewCount = obj.optInt(Strings.decode("", "")),
            novice = obj.optBoolean(Strings.decode("", "")),
            huge = obj.optBoolean(Strings.decode("", "")),
            mirage = obj.optBoolean(Strings.decode("", "")),
            fakeNovice = obj.optBoolean(Strings.decode("", "")),
        )
    } catch (e: JSONException) {
        return null
    }
}

/**
 * Integer division truncates, so a coin of 250 gives cash 2. needViewCount falls back to 5 when
 * additional is null, and id 0 lets Room assign the key.
 */
fun WalletState.toWithdrawItem(): WithdrawItem  {
    return WithdrawItem(
        id = 0,
        cash = coin / 100,
        cashVisible = coin / 100,
        flag = additional?.flag,
        weight = 1,
        needViewCount = additional?.needViewCount ?: 5,
        novice = false,
        huge = false,
        mirage = false,
        fakeNovice = false
    )
}
