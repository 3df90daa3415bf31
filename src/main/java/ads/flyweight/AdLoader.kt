package ads.flyweight

import android.app.Activity
import android.view.ViewGroup

interface AdLoader {
    /**
     * 加载材料信息
     */
    fun load()

    /**
     * 销毁广告
     */
    fun destroy()

    val createdTime: Long

    /**
     * 展示广告
     * @param activity 上下文
     * @param parentView 广告父 View
     */
    fun show(
        activity: Activity,
        parentView: ViewGroup,
        flyweightShowCallback: AdEventListener?
    )

    val adKind: Int

    /** [show] under the name most callers use. */
    fun show2(activity: Activity, parentView: ViewGroup, flyweightShowCallback: AdEventListener?) =
        show(activity, parentView, flyweightShowCallback)

    /** [show] under the name the withdraw page v2 callbacks use. */
    fun showAd(activity: Activity, parentView: ViewGroup, flyweightShowCallback: AdEventListener?) =
        show(activity, parentView, flyweightShowCallback)

    /**
     * 异步展示广告
     * @param activity 上下文
     * @param parentView 广告父 View
     * @param init 异步回调模式
     */
    fun showAsync(
        activity: Activity,
        parentView: ViewGroup,
        init: AdCallbacks.() -> Unit
    )
}
