/*
 * Supplies the ad SDK's privacy settings with device identifiers read from the SdkEnvironment
 * configuration.
 */
package PeldeDex

import adsdk.platform.SdkEnvironment

import com.anythink.core.api.ATPrivacyConfig

class PrivacyConfigImpl: ATPrivacyConfig {

    override fun getDevImei(): String {
        return SdkEnvironment.getConfigOrDefault().privacyConfig.getImei()
    }

    override fun getDevOaid(): String {
        return SdkEnvironment.getConfigOrDefault().privacyConfig.getOaid()
    }

    /**
     * No advertising id is supplied.
     */
    override fun getDevGaid(): String {
        return ""
    }
}
