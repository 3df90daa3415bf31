/*
 * Carries a bid outcome report; toJson omits its three nullable fields when null.
 */
package com.b.w.ad.gromore.tencent.s2sbidding.adapter

data class BidCallbackData (
    val callbackUrl: String,
    val status: Int,
    val price: Float,
    val seatId: Int?,
    val loss: Int?,
    val highestLossPrice: Float?
)
