package com.b.w.ad.gromore.tencent.s2sbidding.adapter

// 应用信息：联盟媒体参数ID、应用包名、应用名称。
data class App(
    val id: String,
    val bundle: String?,
    val name: String
)
