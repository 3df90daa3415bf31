/*
 * Maps numeric platform ids to PlatformKey entries whose names come from BaseAdLauncher, and holds
 * seven string constants from StringDecoder. The map is built on the first read of platforms or
 * getPlatform, so BaseAdLauncher.instance must be usable by then; every later read reuses that
 * same map. getPlatform returns null for any id the map lacks.
 */
package app.platform

import adsdk.platform.BaseAdLauncher
import app.platform2.PlatformKey
import app.util3.StringDecoder

object PlatformRegistry {
    /**
     * JvmField exposes each key to Java as a plain static field, and all seven are computed when
     * the object initializes.
     */
    @JvmField
    val encodedKeyOne = StringDecoder.decode("", "")
    @JvmField
    val encodedKeyTwo = StringDecoder.decode("", "")
    @JvmField
    val encodedKeyThree = StringDecoder.decode("", "")
    @JvmField
    val encodedKeyFour = StringDecoder.decode("", "")
    @JvmField
    val encodedKeyFive = StringDecoder.decode("", "")
    @JvmField
    val encodedKeySix = StringDecoder.decode("", "")
    @JvmField
    val encodedKeySeven = StringDecoder.decode("", "")

    /**
     * Exposed as a Lazy so callers can check isInitialized without forcing the launcher lookups.
     */
    @JvmField
    val platformsLazy = lazy {
        // Id 4 has no entry, and id 1000 is the only one that skips the launcher name lookup.
        mapOf(
            1 to PlatformKey(
                1,
                BaseAdLauncher.instance.getPlatformName(1)
            ),
            2 to PlatformKey(
                2,
                BaseAdLauncher.instance.getPlatformName(2)
            ),
            3 to PlatformKey(
                3,
                BaseAdLauncher.instance.getPlatformName(3)
            ),
            5 to PlatformKey(
                5,
                BaseAdLauncher.instance.getPlatformName(5)
            ),
            6 to PlatformKey(
                6,
                BaseAdLauncher.instance.getPlatformName(6)
            ),
            7 to PlatformKey(
                7,
                BaseAdLauncher.instance.getPlatformName(7)
            ),
            8 to PlatformKey(
                8,
                BaseAdLauncher.instance.getPlatformName(8)
            ),
            9 to PlatformKey(
                9,
                BaseAdLauncher.instance.getPlatformName(9)
            ),
            1002 to PlatformKey(
                1002,
                BaseAdLauncher.instance.getPlatformName(1002)
            ),
            1001 to PlatformKey(
                1001,
                BaseAdLauncher.instance.getPlatformName(1001)
            ),
            1003 to PlatformKey(
                1003,
                BaseAdLauncher.instance.getPlatformName(1003)
            ),
            1000 to PlatformKey(1000, "")
        )
    }

    val platforms by platformsLazy

    /**
     * Takes a nullable id: both null and an unlisted id such as 4 yield null.
     */
    fun getPlatform(platformId: Int?) = platforms[platformId]
}
