/*
 * Converts ApiResponse and its nested TextContent to and from org.json objects, with every key
 * supplied by StringDecoder.decode. Parsing returns null on invalid JSON, and serializing nests
 * the summary object inside the response.
 */
package app.wallet

import app.util3.StringDecoder
import org.json.JSONException
import org.json.JSONObject

fun parseSummary(raw: String?): TextContent? {
    return try {
        // A null input becomes an empty string, which JSONObject rejects, so null input yields
        // null.
        val json = JSONObject(raw ?: "")
        TextContent(
            content = json.optString(StringDecoder.decode("", ""))
        )
    } catch (_: JSONException) {
        null
    }
}

fun parseDocument(raw: String?): ApiResponse? {
    return try {
        val json = JSONObject(raw ?: "")
        ApiResponse(
            code = json.optInt(StringDecoder.decode("", "")),
            message = json.optString(StringDecoder.decode("", "")),
            data = parseSummary(json.optJSONObject(StringDecoder.decode("", ""))?.toString())
        )
    } catch (_: JSONException) {
        null
    }
}

@Throws(JSONException::class)
fun summaryToJson(data: TextContent): JSONObject {
    return JSONObject().apply {
        put(StringDecoder.decode("", ""), data.content)
    }
}

@Throws(JSONException::class)
fun documentToJson(data: ApiResponse): JSONObject {
    return JSONObject().apply {
        put(StringDecoder.decode("", ""), data.code)
        put(StringDecoder.decode("", ""), data.message)
        // Putting null removes the key in org.json, so a null summary leaves it out.
        put(StringDecoder.decode("", ""), data.data?.let { summaryToJson(it) })
    }
}
