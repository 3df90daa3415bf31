package adsdk.platform

import ads.base.BaseAdLoader
import ads.flyweight.AdDisplayBase
import ads.flyweight.AdRegistry
import android.app.Application

object SdkLauncher {
    @JvmField
    var inited = false

    @JvmStatic
    fun init( app: Application,  config: ClusterConfig) {
        if (inited) {
            return
        }
        inited = true
        SdkCore.instance.init( app,  config)
    }

    @JvmStatic
    fun setStrategy( json: String){
        SdkCore.instance.setStrategy(json)

    }



    fun registerContentWorkshop( platform: Int,  loader: BaseAdLoader) {
        AdRegistry.instance.registerLoader(platform, loader)
    }

     fun registerAdWorkshop( platform: Int,  adDisplay: AdDisplayBase) {
        AdRegistry.instance.registerDisplay(platform, adDisplay)
    }


     fun getAdWorkshop( platform: Int): AdDisplayBase? {
        return AdRegistry.instance.getDisplay(platform)
    }

}
