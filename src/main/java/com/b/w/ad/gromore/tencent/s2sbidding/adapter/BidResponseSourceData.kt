package com.b.w.ad.gromore.tencent.s2sbidding.adapter

import app.util3.Strings
import ads.feed.BuilderUtils as CharAppender

data class BidResponseSourceData(
    val data: String
) {
    override fun toString(): String {
        val strBuilder = StringBuilder()
        strBuilder.append(Strings.decode("", ""))
        // Appends the value and the closing bracket, then builds the string
        return CharAppender.appendAndBuild(strBuilder, data, ')')
    }
}
