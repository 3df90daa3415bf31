/*
 * Connects the SDK to the host app. init stores the application and config in SdkEnvironment, and
 * setStrategy later reads that config, so init must run first.
 */
package adsdk.platform

import android.app.Application
import com.b.w.core.detail.GatherEntry

class GatherInitializerImpl : AppConduct {
    override fun setStrategy(strategy: String) {
        BaseAdLauncher.instance.setStrategy(strategy)
        // config!! throws if init has not stored a config yet.
        GatherEntry.init(SdkEnvironment.appContext, SdkEnvironment.config!!.isDebug)
    }

    override fun init(application: Application, clusterConfig: ClusterConfig) {
        SdkEnvironment.appContext = application
        SdkEnvironment.config = clusterConfig
        clusterConfig.checkPluginSwitch?.let { switch ->
            GatherEntry.setCheckPanglePluginVersionExistingSwitch(switch)
        }
    }
}
