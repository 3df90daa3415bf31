/*
 * Describes one impression entry with a required id and tagid; floor price, currency, video and ad
 * count default to null.
 */
package com.b.w.ad.gromore.tencent.s2sbidding.adapter

data class Imp(val id: String,
    val bidfloor: Float? = null,
    val bidfloorcur: String? = null,
    val video: Video? = null,
    val tagid: String,
    val ad_count: Int? = null)
