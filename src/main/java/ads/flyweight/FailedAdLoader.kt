/*
 * Stands in as an AdLoader for a request that failed, keeping the ApiError and the time it was
 * created while load, destroy, show and showAsync do nothing. Callers can still read createdTime,
 * adKind and a toString built from the error code and message.
 */
package ads.flyweight

import android.app.Activity
import android.os.SystemClock
import android.view.ViewGroup
import app.util3.StringDecoder
import Efff7f546fE.ApiError

/**
 * 给一个默认的广告填充对象
 */
class FailedAdLoader(
    val adError: ApiError
) : AdLoader {

    /**
     * 创建时间
     */
    val createdAt: Long = SystemClock.elapsedRealtime()

    override val createdTime: Long
        get() = createdAt

    /**
     * 加载广告材料
     *
     * 这个默认的填充控件是空的，因此可以什么也不用
     */
    override fun load() {}

    /**
     * 销毁广告
     */
    override fun destroy() {}

    /**
     * 错误的广告的展示，是不需要具体的逻辑的
     */
    override fun show(
        activity: Activity,
        parentView: ViewGroup,
        flyweightShowCallback: AdEventListener?
    ) {
    }

    /**
     * 异步展示广告
     */
    override fun showAsync(activity: Activity, parentView: ViewGroup, init: AdCallbacks.() -> Unit) {
    }

    /**
     * Fixed at 5, the same value as AdAnnotations.KIND_5.
     */
    override val adKind: Int
        get() = 5

    override fun toString(): String =
        StringDecoder.decode("", "") + adError.errorCode + StringDecoder.decode("", "") + adError.errorMessage
}
