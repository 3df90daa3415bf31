/*
 * Turns an ad's network firm id into data from PlatformRegistry. getNetworkName returns the
 * registered platform's app id for three firm ids. getMappedId returns a platform id for a wider
 * set of firm ids and falls back to the caller's value for any other id.
 */
package PeldeDex

import com.anythink.core.api.ATAdInfo
import app.platform.PlatformRegistry

/**
 * A null receiver, an unlisted firm id or a missing registry entry all give an empty string; for
 * example, firm id 15 reads platform 1's app id.
 */
fun ATAdInfo?.getNetworkName(): String {
    return when (this?.networkFirmId) {
        15 -> PlatformRegistry.getPlatform(1)
        8  -> PlatformRegistry.getPlatform(2)
        22 -> PlatformRegistry.getPlatform(3)
        else -> null
    }?.platformAppId ?: ""
}


// Maps the ad's network firm id to a registered platform id; unknown networks fall back to the given value.
fun ATAdInfo?.getMappedId(integer: Int? = 0): Int {
    val id = when (this?.networkFirmId) {
        // Each listed branch asserts with !! that the registry entry exists, so a missing platform
        // throws rather than using the fallback.
        15      -> PlatformRegistry.getPlatform(1)!!.platformId
        2       -> PlatformRegistry.getPlatform(8)!!.platformId
        8       -> PlatformRegistry.getPlatform(2)!!.platformId
        6       -> PlatformRegistry.getPlatform(6)!!.platformId
        22      -> PlatformRegistry.getPlatform(3)!!.platformId
        28      -> PlatformRegistry.getPlatform(5)!!.platformId
        29      -> PlatformRegistry.getPlatform(7)!!.platformId
        101_603, 101_483 -> {
            PlatformRegistry.getPlatform(1001)!!.platformId
        }
        35 -> {
            PlatformRegistry.getPlatform(1000)!!.platformId
        }
        else -> integer ?: 0
    }
    return id
}
