package PeldeDex

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import adsdk.platform.SdkEnvironment

/**
 * 通用的 topon native广告view绑定工具
 */
abstract class NativeAdBinder  {

    val clickViewList: List<View> = ArrayList()
    val creativeViewList: List<View> = ArrayList()

    /**
     * 将布局 inflate 到 rootView 中，并绑定 nativeData
     */
    fun bindNativeData(rootView: ViewGroup, nativeData: PromoCard) {
        val topViewRoot = LayoutInflater.from(SdkEnvironment.context).inflate(layoutId, rootView)
        bindView(topViewRoot, nativeData)
    }

    /**
     * 子 class 需要 重写 这个方法提供 xml 布局id
     */
    abstract val layoutId: Int


    /**
     * 子 class 需要 重写 这个方法提供 view的创建过程
     */
     abstract fun createAdView(): View
    /**
     * 子 class 需要 重写 这个方法提供 view的绑定过程
     */
    abstract fun bindView(container: View?, topOnNativeData: PromoCard?)
}
