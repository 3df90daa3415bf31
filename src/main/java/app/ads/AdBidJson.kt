/*
 * Converts ad bids to and from JSON objects, taking every key from Strings.decode at call time;
 * parse and toJson use the same five fields.
 */
package app.ads

import app.util3.Strings
import org.json.JSONException
import org.json.JSONObject

/**
 * Missing or mistyped fields fall back to the optString and optInt defaults, so only text that is
 * not a JSON object returns null.
 */
fun parse(json: String): AdBid? {
	try {
		val obj = JSONObject(json)
		return AdBid(
			uuid = obj.optString(Strings.decode("", "")),
			slotId = obj.optInt(Strings.decode("", "")),
			platformId = obj.optInt(Strings.decode("", "")),
			adId = obj.optString(Strings.decode("", "")),
			price = obj.optInt(Strings.decode("", ""))
		)
	} catch (e: JSONException) {
		return null
	}
}

fun AdBid.toJson(): JSONObject {
	val json = JSONObject()
	json.put(Strings.decode("", ""), uuid)
	json.put(Strings.decode("", ""), slotId)
	json.put(Strings.decode("", ""), platformId)
	json.put(Strings.decode("", ""), adId)
	json.put(Strings.decode("", ""), price)
	return json
}
