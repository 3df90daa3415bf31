package com.b.w.ad.gromore.tencent.s2sbidding.adapter

import java.security.MessageDigest

object SecurityUtils {
    object MD5 {
        /** The MD5 digest of [text] (UTF-8) in lower-case hex; empty for null. */
        @JvmStatic
        fun digest2HEX(text: String?): String {
            if (text == null) return ""
            return MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
                .joinToString("") { "%02x".format(it) }
        }
    }
}
