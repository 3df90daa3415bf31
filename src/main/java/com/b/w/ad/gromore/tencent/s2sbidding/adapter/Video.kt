package com.b.w.ad.gromore.tencent.s2sbidding.adapter

// 视频广告位的尺寸（像素）与时长（秒）要求。
data class Video(
    val width: Int? = null,
    val height: Int? = null,
    val minDuration: Int? = null,
    val maxDuration: Int? = null
)
