/*
 * Data class key pairing a platform id with a nullable app id; equality compares both.
 */
package app.platform2

data class PlatformKey(
    val platformId: Int,
    val platformAppId: String?
)
