/*
 * Value holder requiring oaid and android_id; time_zone can be omitted and stays null.
 */
package com.b.w.ad.gromore.tencent.s2sbidding.adapter

data class DeviceExt(
    val oaid: String,
    val android_id: String,
    val time_zone: String? = null
)
