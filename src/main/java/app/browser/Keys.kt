/*
 * Holds three int state constants and seven strings resolved once, when the object is first
 * initialised, through Strings.decode; @JvmField exposes them as plain static fields to Java
 * callers.
 */
package app.browser

import app.util3.Strings

internal object Keys {
    const val STATE_0 = 0
    const val STATE_1 = 1
    const val STATE_2 = 2
    @JvmField
    val StringConst1: String = Strings.decode("", "")
    @JvmField
    val StringConst2: String = Strings.decode("", "")
    @JvmField
    val StringConst3: String = Strings.decode("", "")
    @JvmField
    val StringConst4: String = Strings.decode("", "")
    @JvmField
    val StringConst5: String = Strings.decode("", "")
    @JvmField
    val StringConst6: String = Strings.decode("", "")
    @JvmField
    val StringConst7: String = Strings.decode("", "")
}
