package ads.flyweight

import ads.base.BaseAdLoader

import java.util.concurrent.ConcurrentHashMap

/**
 * 广告提供者注册中心
 */
object AdProviderRegistry {
    private val loaders = ConcurrentHashMap<Int, BaseAdLoader>()
    private val displays = ConcurrentHashMap<Int, AdDisplayBase>()

    /** 注册广告提供者 */
    fun registerLoader(platformId: Int, contentWorkshop: BaseAdLoader) {
        if (!loaders.containsKey(platformId)) {
            loaders[platformId] = contentWorkshop
        }
    }

    fun registerDisplay(platformId: Int, adWorkshop: AdDisplayBase) {
        if (!displays.containsKey(platformId)) {
            displays[platformId] = adWorkshop
        }
    }

    fun notifyDisplaysReady() {
        displays[1002]?.onReady()
        displays[1001]?.onReady()
        displays[1003]?.onReady()
    }

    /** 获取广告提供者 */
    fun loaderFor(platformId: Int?): BaseAdLoader? = platformId?.let { loaders[it] }
    fun displayFor(platformId: Int?): AdDisplayBase? = platformId?.let { displays[it] }
}
