/*
 * Holds launch settings in a data class where every field has a default, so callers can build it
 * from only the values they have.
 */
package app.config

import app.util3.StringDecoder

data class LaunchConfig(
    val switchCode: Int = 0,
    val imageUrl: String = "",
    val timeLimit: Int = 0,
    val targetUrl: String = "",
    val launchMode: String = StringDecoder.decode("", ""),
    val extraFlags: Map<String, String> = emptyMap()
) {
    companion object {
        /**
         * Exposed to Java as a static field, without a getter.
         */
        @JvmField
        val PRIMARY_TEXT = StringDecoder.decode("", "")

        @JvmField
        val SECONDARY_TEXT = StringDecoder.decode("", "")
    }
}
