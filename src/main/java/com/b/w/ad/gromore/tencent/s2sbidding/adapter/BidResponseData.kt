/*
 * Turns bid-response JSON into model objects through nested parsers: parseBidResponse passes its
 * seat-bid array to parseSeatBids, each seat goes to parseSeatBid, and each seat's bid array goes
 * to parseBids and then parseBid. Required fields use get* calls, which throw JSONException when a
 * key is missing or has the wrong type. Optional fields use opt* with a null or -1 default, and
 * takeIf turns negative integers into null. Prices are read as doubles and narrowed to Float.
 * parseBidResponseSource separately reads a status, a code, a message and a nested data object.
 */
package com.b.w.ad.gromore.tencent.s2sbidding.adapter

import org.json.JSONArray
import org.json.JSONObject

/**
 * Parse bid from json.
 */
fun JSONObject.parseBid() =
    Bid(
        id = getString(Pr9rPrr657r.A920qAq7qqq_2.A3c916ccAcc("", "")),
        impid = getString(Pr9rPrr657r.A920qAq7qqq_2.A3c916ccAcc("", "")),
        price = getDouble(Pr9rPrr657r.A920qAq7qqq_2.A3c916ccAcc("", "")).toFloat(),
        nurl = getString(Pr9rPrr657r.A920qAq7qqq_2.A3c916ccAcc("", "")),
        lurl = getString(Pr9rPrr657r.A920qAq7qqq_2.A3c916ccAcc("", "")),
        cid = optString(Pr9rPrr657r.A920qAq7qqq_2.A3c916ccAcc("", ""), null),
        crid = optString(Pr9rPrr657r.A920qAq7qqq_2.A3c916ccAcc("", ""), null),
        bundle = optString(Pr9rPrr657r.A920qAq7qqq_2.A3c916ccAcc("", ""), null),
        w = optInt(Pr9rPrr657r.A920qAq7qqq_2.A3c916ccAcc("", ""), -1).takeIf { it >= 0 },
        h = optInt(Pr9rPrr657r.A920qAq7qqq_2.A3c916ccAcc("", ""), -1).takeIf { it >= 0 }
    )

/**
 * Parse bids from json.
 */
fun JSONArray.parseBids(): List<Bid> {
    // Filled in array order, so bids keep their JSON positions; an empty array yields an empty
    // list.
    val bids = mutableListOf<Bid>()
    for (i in 0 until length()) {
        // getJSONObject throws on a non-object element, so one malformed bid aborts the whole
        // parse instead of being skipped.
        bids.add(getJSONObject(i).parseBid())
    }
    return bids
}

/**
 * Parse seat bid from json.
 */
fun JSONObject.parseSeatBid() =
    SeatBid(
        seat = optString(Pr9rPrr657r.A920qAq7qqq_2.A3c916ccAcc("", ""), null),
        bids = getJSONArray(Pr9rPrr657r.A920qAq7qqq_2.A3c916ccAcc("", "")).parseBids()
    )


/**
 * Parse seat bids from json.
 */
fun JSONArray.parseSeatBids(): List<SeatBid> {
    val seatBids = mutableListOf<SeatBid>()
    for (i in 0 until length()) {
        // The same rule applies to seats: any bad element, or a seat lacking its required bids
        // array, fails the entire response.
        seatBids.add(getJSONObject(i).parseSeatBid())
    }
    return seatBids
}

/**
 * Parse bid response from json.
 */
fun JSONObject.parseBidResponse() =
    BidResponse(
        id = getString(Pr9rPrr657r.A920qAq7qqq_2.A3c916ccAcc("", "")),
        bidid = optString(Pr9rPrr657r.A920qAq7qqq_2.A3c916ccAcc("", ""), null),
        cur = optString(Pr9rPrr657r.A920qAq7qqq_2.A3c916ccAcc("", ""), null),
        seatbid = getJSONArray(Pr9rPrr657r.A920qAq7qqq_2.A3c916ccAcc("", "")).parseSeatBids(),
        nbr = optInt(
            Pr9rPrr657r.A920qAq7qqq_2.A3c916ccAcc("", ""),
            -1
        ).takeIf { it >= 0 },
        token = getString(Pr9rPrr657r.A920qAq7qqq_2.A3c916ccAcc("", ""))
    )

/**
 * Parse bid response source data.
 */
fun JSONObject.parseBidResponseSourceData() =
    BidResponseSourceData(
        data = getString(Pr9rPrr657r.A920qAq7qqq_2.A3c916ccAcc("", ""))
    )

/**
 * Parse bid response source.
 */
fun JSONObject.parseBidResponseSource() =
    BidResponseSource(
        status = getInt(Pr9rPrr657r.A920qAq7qqq_2.A3c916ccAcc("", "")),
        code = getInt(Pr9rPrr657r.A920qAq7qqq_2.A3c916ccAcc("", "")),
        message = getString(Pr9rPrr657r.A920qAq7qqq_2.A3c916ccAcc("", "")),
        data = getJSONObject(Pr9rPrr657r.A920qAq7qqq_2.A3c916ccAcc("", "")).parseBidResponseSourceData()
    )
