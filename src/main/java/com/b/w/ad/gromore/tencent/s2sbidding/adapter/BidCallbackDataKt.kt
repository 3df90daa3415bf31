/*
 * Serializes BidCallbackData into a JSONObject, with each key produced at runtime by
 * StringDecoder; JvmName fixes the class name Java callers see.
 */
@file:JvmName("BidCallbackDataKt")

package com.b.w.ad.gromore.tencent.s2sbidding.adapter

import app.util3.StringDecoder
import org.json.JSONObject

// Optional fields are only written when they are non-null.
fun BidCallbackData.toJson(): JSONObject {
    // apply hands back the same JSONObject once every entry has been added.
    return JSONObject().apply {
        put(StringDecoder.decode("", ""), callbackUrl)
        put(StringDecoder.decode("", ""), status)
        put(StringDecoder.decode("", ""), price)
        putOpt(StringDecoder.decode("", ""), seatId)
        putOpt(StringDecoder.decode("", ""), loss)
        putOpt(StringDecoder.decode("", ""), highestLossPrice)
    }
}
