/*
 * Decodes standard Base64 text to bytes with Android's DEFAULT flags.
 */
package com.b.w.ad.gromore.tencent.s2sbidding.adapter

import android.util.Base64

object Base64Utils {
    @JvmStatic
    fun decode(data: String): ByteArray = Base64.decode(data, Base64.DEFAULT)
}
