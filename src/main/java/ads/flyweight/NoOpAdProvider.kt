/*
 * Implements AdLoader so that every call does nothing and both properties read zero.
 */
package ads.flyweight

import android.app.Activity
import android.view.ViewGroup

/** 默认空实现 */
class NoOpAdProvider : AdLoader {
    override fun load() { /* no-op */ }
    override fun show(activity: Activity, parentView: ViewGroup, flyweightShowCallback: AdEventListener?) { /* no-op */ }

    override fun destroy() { /* no-op */ }

    /**
     * The init block is never invoked, so no callbacks are registered or fired.
     */
    override fun showAsync(activity: Activity, parentView: ViewGroup, init: (AdCallbacks).() -> Unit) {

    }

    /**
     * 获取广告实例创建时间
     */
    override val createdTime: Long
        get() = 0

    /**
     * 广告平台类型
     */
    override val adKind: Int
        get() = 0

}
