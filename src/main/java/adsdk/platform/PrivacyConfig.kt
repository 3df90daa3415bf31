/*
 * Default privacy source whose getters return only blanks: empty strings, zero, false or null. A
 * host subclass overrides the ones it is willing to supply.
 */
package adsdk.platform

/**
 * 获取隐私信息的接口
 * 使用getter的形式获取
 */
open class PrivacyConfig {

    open fun getImei(): String {
        return ""
    }

    open fun getMacAddress(): String {
        return ""
    }

    open fun getAndroidId(): String {
        return ""
    }

    open fun getOaid(): String {
        return ""
    }

    open fun getIpAddress(): String {
        return ""
    }

    open fun getNetworkType(): Int {
        return 0
    }

    open fun isLocationAllowed(): Boolean {
        return false
    }

    open fun getAppListInfo(): String {
        return ""
    }

    /**
     * Returns null rather than an empty list when no package list is given.
     */
    open fun getInstalledPackages(): List<String>? {
        return null
    }

    open fun getPermissionState(): Int {
        return 0
    }

    open fun getUserAgent(): String {
        return ""
    }

    open fun getPublisherDid(): String {
        return ""
    }

    open fun getCustomValue(): String {
        return ""
    }

    /** The strategy json used while no fetched strategy is stored. */
    open fun getFallbackJson(): String? {
        // Null means that no fallback strategy JSON is provided.
        return null
    }
}
