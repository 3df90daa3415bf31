package PeldeDex

import adsdk.platform.SdkEnvironment

import com.anythink.core.api.ATPrivacyConfig

class PrivacyConfigImpl: ATPrivacyConfig {

    override fun getDevImei(): String {
        return SdkEnvironment.instance.getConfigOrDefault().keyFirstDay.getImei()
    }

    override fun getDevOaid(): String {
        return SdkEnvironment.instance.getConfigOrDefault().keyFirstDay.getOaid()
    }

    override fun getDevGaid(): String {
        return ""
    }
}
