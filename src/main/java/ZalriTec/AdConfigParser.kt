/*
 * Converts an ad slot configuration between a JSON string and an AdSlot2. It hands the bidding,
 * price and waterfall sections to their own parsers and serializers. parse reads the scalar fields
 * and passes each nested object to its parser as a string. toJson mirrors that layout.
 */
package ZalriTec

import org.json.JSONException
import org.json.JSONObject
import app.util3.StringDecoder

object AdConfigParser {
    fun parse(json: String?): AdSlot2? {
        return try {
            // Any JSONException raised here or while reading fields reaches the catch below, so
            // malformed input yields null instead of an exception.
            val obj = JSONObject(json ?: "")
            // Absent scalar keys fall back to optInt's 0 and optString's empty text, while an
            // absent nested object passes null to its parser.
            AdSlot2(
                slotId = obj.optInt(StringDecoder.decode("", "")),
                slotName = obj.optString(StringDecoder.decode("", "")),
                enable = obj.optInt(StringDecoder.decode("", "")),
                globalTime = obj.optInt(StringDecoder.decode("", "")),
                biddingAD = BiddingConfigParser.parse(
                    obj.optJSONObject(StringDecoder.decode("", ""))?.toString()
                ),
                priceAD = parseConfig(
                    obj.optJSONObject(StringDecoder.decode("", ""))?.toString()
                ),
                bottomAD = WaterfallParser.parse(
                    obj.optJSONObject(StringDecoder.decode("", ""))?.toString()
                )
            )
        } catch (e: JSONException) {
            e.printStackTrace()
            null
        }
    }

    fun toJson(config: AdSlot2): JSONObject {
        return JSONObject().apply {
            put(StringDecoder.decode("", ""), config.slotId)
            put(StringDecoder.decode("", ""), config.slotName)
            put(StringDecoder.decode("", ""), config.enable)
            put(StringDecoder.decode("", ""), config.globalTime)

            // org.json removes a key whose value is null, so a missing section is left out of the
            // output rather than written as null.
            put(
                StringDecoder.decode("", ""),
                config.biddingAD?.let { BiddingConfigParser.toJson(it) }
            )

            put(
                StringDecoder.decode("", ""),
                config.priceAD?.let { it.toJson() }
            )

            put(
                StringDecoder.decode("", ""),
                config.bottomAD?.let { WaterfallParser.toJson(it) }
            )
        }
    }
}
