package com.b.w.ad.gromore.tencent.s2sbidding.adapter

// 一个席位的出价列表。
data class SeatBid(
    val seat: String?,
    val bids: List<Bid>
)
