/*
 * Holds the outer status, code, message and nested data object of a parsed bid response source.
 */
package com.b.w.ad.gromore.tencent.s2sbidding.adapter

data class BidResponseSource(
    val status: Int,
    val code: Int,
    val message: String,
    val data: BidResponseSourceData,
)
