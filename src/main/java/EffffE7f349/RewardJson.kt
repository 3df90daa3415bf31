/*
 * Reads and writes Reward as a JSONObject, one key per field, each key from StringDecoder.decode.
 */
package EffffE7f349

import app.util3.StringDecoder
import org.json.JSONException
import org.json.JSONObject

// Returns null when the text is not valid JSON
fun String?.toReward(): Reward? {
    return try {
        val json = JSONObject(this ?: "")
        // Missing fields fall back to an empty name and a zero amount instead of failing.
        Reward(
            rewardName = json.optString(StringDecoder.decode("", "")),
            rewardAmount = json.optInt(StringDecoder.decode("", ""))
        )
    } catch (e: JSONException) {
        null
    }
}

@Throws(JSONException::class)
fun Reward.toJson(): JSONObject {
    return JSONObject().apply {
        put(StringDecoder.decode("", ""), rewardName)
        put(StringDecoder.decode("", ""), rewardAmount)
    }
}
