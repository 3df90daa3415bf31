/*
 * Holds a media ID string, resolved once through StringDecoder when the object loads.
 */
package com.b.w.ad.gromore.tencent.s2sbidding.adapter

import app.util3.StringDecoder

object GdtS2SCustomerConfig {
    // 联盟媒体参数ID
    @JvmField
    val MEDIA_ID: String = StringDecoder.decode("", "")
}
