package com.b.w.ad.gromore.tencent.s2sbidding.adapter

// 云上报价接口请求体（BidRequest）。
data class BidRequest(
    val id: String, // 请求的标识。
    val imp: List<Imp>, // 相关的广告位信息。
    val app: App, // 应用相关信息。
    val device: Device, // 设备相关信息。
    val cur: List<String>? = null,  // 货币类别
    val ext: Ext, // 扩展字段。
)
