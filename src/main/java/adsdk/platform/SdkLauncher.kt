/*
 * Public entry point that forwards initialization and strategy updates to ConductProxy's shared
 * instance and registers per-platform loaders and displays in AdProviderRegistry.
 */
package adsdk.platform

import ads.base.BaseAdLoader
import ads.flyweight.AdDisplayBase
import ads.flyweight.AdProviderRegistry
import android.app.Application

object SdkLauncher {
    @JvmField
    var inited = false

    @JvmStatic
    fun init( app: Application,  config: ClusterConfig) {
        // Only the first call initializes, because inited is set before delegating and later calls
        // return early.
        if (inited) {
            return
        }
        inited = true
        ConductProxy.getSharedInstance().init( app,  config)
    }

    @JvmStatic
    fun setStrategy( json: String){
        ConductProxy.getSharedInstance().setStrategy(json)

    }



    /**
     * Loaders registered here are the ones BaseAdLauncher.activatePlatforms finds.
     */
    fun registerContentWorkshop( platform: Int,  loader: BaseAdLoader) {
        AdProviderRegistry.registerLoader(platform, loader)
    }

     fun registerAdWorkshop( platform: Int,  adDisplay: AdDisplayBase) {
        AdProviderRegistry.registerDisplay(platform, adDisplay)
    }


     fun getAdWorkshop( platform: Int): AdDisplayBase? {
        return AdProviderRegistry.displayFor(platform)
    }

}
