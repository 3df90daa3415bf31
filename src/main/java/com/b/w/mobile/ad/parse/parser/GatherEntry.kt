package com.b.w.mobile.ad.parse.parser

import android.content.Context
import androidx.annotation.Keep
import initializer.ContextInitializer
import objectparser.ObjectParser
import sdkconfig.SdkConfigHolder

@Keep
object GatherEntry {
    fun gather(any: Any?): Map<*, *>? {
        return ObjectParser.parse(any)
    }

    fun init(context: Context?, debug: Boolean) {
        SdkConfigHolder.debug = debug
        ContextInitializer.instance().initialize(context)
    }
}
