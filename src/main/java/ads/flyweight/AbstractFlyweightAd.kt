package ads.flyweight

import ads.feed.BuilderUtils
import ads.platform.codes.PlatformCodes
import android.app.Activity
import android.app.Application
import android.os.SystemClock
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import adsdk.platform.SdkEnvironment
import Efff7f546fE.ApiError
import Efff7f546fE.ApiError7006
import logging.Logger as Logging
import app.util3.StringDecoder
import java.lang.reflect.Field
import java.util.ArrayList
import java.util.LinkedHashSet
import java.util.UUID

abstract class AbstractFlyweightAd(
    val adInfo: AdPlacement,
) : AdLoader {
    private var price = 0
    protected open var platformId: Int = adInfo.platformKey!!.platformId
    protected open var platformAdId: String = adInfo.platformAdId ?: ""

    protected var clickTime: Long = 0L

    protected var requestId: String? = null

    fun onErrorCode(errorCode: Int?, errorMessage: String?) {
        val error = ApiError(errorCode ?: 0, errorMessage)
        onAdFailed(error)
    }

    @CallSuper
    open fun onAdFailed(adError: ApiError) {
        val logger = Logging.entry(StringDecoder.decode("", ""))
        logger.warn(
            StringDecoder.decode("", "") + this + "" + adError +
                    StringDecoder.decode("", "") + uuid
        )
        state = STATE_FAILURE
        //请求失败回调
        loadCallbacks.forEach { it.onFailure(adError) }
        loadCallbacks.clear()
        val status = "" + PlatformCodes.AD_REQUEST_FAILURE.status + Math.abs(adError.errorCode)
        //请求广告失败
        if (isPlatformEnabled()) {
            SdkEnvironment.getConfigOrDefault().trackListener?.onAdReward(
                uuid,
                adInfo.slotId,
                adInfo.modelId ?: 0,
                0,
                "",
                adInfo.platformKey!!.platformId,
                adInfo.platformAdId ?: "",
                0,
                status.toInt(),
                SystemClock.elapsedRealtime() - loadTime,
                null,
                ""
            )
        } else {
            SdkEnvironment.getConfigOrDefault().trackListener?.onAdReward(
                uuid,
                adInfo.slotId,
                adInfo.modelId ?: 0,
                adInfo.platformKey!!.platformId,
                adInfo.platformAdId ?: "",
                0,
                "",
                0,
                status.toInt(),
                SystemClock.elapsedRealtime() - loadTime,
                null,
                ""
            )
        }
    }

    fun addLoadCallback(flyweightLoadCallback: AdLoadCallback) {
        loadCallbacks.add(flyweightLoadCallback)
    }

    fun addShowCallback(flyweightShowCallback: AdEventListener) {
        showCallbacks.add(flyweightShowCallback)
    }

    open fun onAdLoaded(
        platformId: Int,
        adId: String,
        price: String,
        contentMap: Map<*, *>? = null,
        requestId: String? = null
    ) {
        this.price = price.toDouble().toInt()
        state = STATE_LOADED
        responseTime = SystemClock.elapsedRealtime()
        val logger = Logging.entry(StringDecoder.decode("", ""))
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("", ""))
        BuilderUtils.append(builder, adInfo.slotId, "", "")
        val message = builder.append(this.price)
            .append(StringDecoder.decode("", "")).append(platformId)
            .append(StringDecoder.decode("", "")).append(adId)
            .append(StringDecoder.decode("", "")).append(responseTime - loadTime)
            .append(StringDecoder.decode("", "")).append(this)
            .append(StringDecoder.decode("", "")).append(uuid).toString()
        logger.log(message)
        //请求广告成功
        SdkEnvironment.getConfigOrDefault().trackListener?.onAdReward(
            uuid,
            adInfo.slotId,
            adInfo.modelId ?: 0,
            platformId,
            adId,
            adInfo.platformKey!!.platformId,
            adInfo.platformAdId ?: "",
            price.toDouble().toInt(),
            1,
            responseTime - loadTime,
            contentMap,
            requestId ?: ""
        )
        loadCallbacks.forEach { it.onSuccess() }
        loadCallbacks.clear()
    }

    open fun onAdLoaded(
        price: String,
        contentMap: Map<*, *>? = null,
        requestId: String? = null
    ) {
        if (isPlatformEnabled()) {
            onAdLoaded(0, "", price, contentMap, requestId)
        } else {
            onAdLoaded(
                adInfo.platformKey!!.platformId,
                adInfo.platformAdId ?: "",
                price,
                contentMap,
                requestId
            )
        }

    }

    fun onRequestAdResult(
        platformId: Int,
        platformAdId: String,
        price: Int,
        code0: Int,
        code1: Int,
        fullMessage: String
    ) {
        //请求广告结果上报
        SdkEnvironment.getConfigOrDefault().trackListener?.onAdError(
            uuid,
            adInfo.slotId,
            adInfo.modelId ?: 0,
            platformId,
            platformAdId,
            price,
            code0,
            code1,
            fullMessage
        )
    }

    fun onAdShowFailure(adError: ApiError) {
        state = STATE_FAILURE
        val logger = Logging.entry(StringDecoder.decode("", ""))
        logger.log(
            StringDecoder.decode("", "") + hashCode() +
                    StringDecoder.decode("", "") + (SystemClock.elapsedRealtime() - responseTime) +
                    StringDecoder.decode("", "") + adError +
                    StringDecoder.decode("", "") + uuid
        )
        showCallbacks.forEach { it.onAdError(adError) }
        if (isPlatformEnabled()) {
            SdkEnvironment.getConfigOrDefault().trackListener?.onAdClose(
                uuid,
                adInfo.slotId,
                adInfo.modelId ?: 0,
                0,
                "",
                adInfo.platformKey!!.platformId,
                adInfo.platformAdId ?: "",
                0,
                PlatformCodes.AD_RENDER_FAILURE.status,
                clickTime - responseTime,
                0L,
                null,
                ""
            )
        } else {
            SdkEnvironment.getConfigOrDefault().trackListener?.onAdClose(
                uuid,
                adInfo.slotId,
                adInfo.modelId ?: 0,
                adInfo.platformKey!!.platformId,
                adInfo.platformAdId ?: "",
                0,
                "",
                0,
                PlatformCodes.AD_RENDER_FAILURE.status,
                clickTime - responseTime,
                0L,
                null,
                ""
            )
        }


    }

    fun onAdShowFailure(errorCode: Int?, errorMessage: String?) {
        val error = ApiError(errorCode ?: 0, errorMessage)
        onAdShowFailure(error)
    }

    fun onAdClicked(
        platformId: Int?,
        platformAdId: String?,
        price: String?,
        requestId: String? = null,
    ) {
        if (platformId != null) this.platformId = platformId
        if (!platformAdId.isNullOrEmpty()) this.platformAdId = platformAdId
        state = STATE_CLICKED
        clickTime = SystemClock.elapsedRealtime()
        val logger = Logging.entry(StringDecoder.decode("", ""))
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("", ""))
        builder.append(this)
        builder.append(StringDecoder.decode("", ""))
        BuilderUtils.append(builder, adInfo.slotId, "", "")
        logger.log(
            builder.append(clickTime - responseTime)
                .append(StringDecoder.decode("", "")).append(platformId)
                .append(StringDecoder.decode("", "")).append(platformAdId)
                .append(StringDecoder.decode("", "")).append(price)
                .append(StringDecoder.decode("", "")).append(uuid).toString()
        )
        showCallbacks.forEach { it.onAdDismissed() }
        showCallbacks.forEach { it.onAdClicked() }

        this.price = price?.toDouble()?.toInt() ?: 0
        this.requestId = requestId
        if (isPlatformEnabled()) {
            SdkEnvironment.getConfigOrDefault().trackListener?.onAdBidLose(
                uuid,
                adInfo.slotId,
                adInfo.modelId ?: 0,
                platformId!!,
                platformAdId ?: "",
                adInfo.platformKey!!.platformId,
                adInfo.platformAdId ?: "",
                this.price,
                clickTime - responseTime,
                requestId ?: ""
            )
        } else {
            SdkEnvironment.getConfigOrDefault().trackListener?.onAdBidLose(
                uuid,
                adInfo.slotId,
                adInfo.modelId ?: 0,
                adInfo.platformKey?.platformId ?: 0,
                adInfo.platformAdId ?: "",
                0,
                "",
                this.price,
                clickTime - responseTime,
                requestId ?: ""
            )
        }
    }

    fun onAdClick(
        price: String,
        requestId: String? = null,
    ) {
        onAdClicked(
            adInfo.platformKey?.platformId,
            adInfo.platformAdId,
            price,
            requestId
        )
    }

    fun onAdClick(requestId: String? = null) {
        onAdClicked(
            adInfo.platformKey?.platformId,
            adInfo.platformAdId,
            StringDecoder.decode("", ""),
            requestId
        )

    }

    fun onAdShow(price: String, requestId: String? = null) {
        onAdShow(
            adInfo.platformKey?.platformId,
            adInfo.platformAdId,
            price,
            requestId
        )
    }

    fun onAdShow(requestId: String? = null) {
        onAdShow(
            adInfo.platformKey?.platformId,
            adInfo.platformAdId,
            StringDecoder.decode("", ""),
            requestId
        )
    }

    open fun onAdShow(platformId: Int?, platformAdId: String?, price: String?, requestId: String? = null) {
        val logger = Logging.entry(StringDecoder.decode("", ""))
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("", ""))
        builder.append(this)
        builder.append(StringDecoder.decode("", ""))
        BuilderUtils.append(builder, state, "", "")
        logger.log(builder.append(uuid).toString())
        showCallbacks.forEach { it.onAdShown() }
        if (isPlatformEnabled()) {
            //展示事件
            SdkEnvironment.getConfigOrDefault().trackListener?.onAdClose(
                uuid,
                adInfo.slotId,
                adInfo.modelId ?: 0,
                platformId!!,
                platformAdId!!,
                adInfo.platformKey!!.platformId,
                adInfo.platformAdId ?: "",
                price?.toDouble()?.toInt() ?: 0,
                1,
                0L,
                reporter.accumulatedTime,
                reporter.currentActivity,
                requestId ?: ""
            )
        } else {
            SdkEnvironment.getConfigOrDefault().trackListener?.onAdClose(
                uuid,
                adInfo.slotId,
                adInfo.modelId ?: 0,
                adInfo.platformKey!!.platformId,
                adInfo.platformAdId ?: "",
                0,
                "",
                price?.toDouble()?.toInt() ?: 0,
                1,
                0L,
                reporter.accumulatedTime,
                reporter.currentActivity,
                requestId ?: ""
            )
        }

    }

    protected open var responseTime = 0L

    override val createdTime: Long = SystemClock.elapsedRealtime()

    open fun getPrice(): Int = price

    protected open var loadTime: Long = 0
    var state: Int = STATE_NONE

    val uuid = UUID.randomUUID().toString()
    override val adKind: Int
        get() = state
    private val reporterLazy = lazy { ActivityTracker(activityCallback) }
    private val activityCallbackLazy = lazy { ShowActivityCallback(this) }
    protected val reporter: ActivityTracker
        get() = reporterLazy.value

    fun getAdPlacement(): AdPlacement = adInfo

    @CallSuper
    override fun load() {
        state = STATE_LOADING
        val logger = Logging.entry(StringDecoder.decode("", ""))
        logger.log(StringDecoder.decode("", "") + this + StringDecoder.decode("", "") + uuid)
        loadTime = SystemClock.elapsedRealtime()
        if (isPlatformEnabled()) {
            SdkEnvironment.getConfigOrDefault().trackListener?.onAdClick(
                uuid,
                adInfo.slotId,
                adInfo.modelId ?: 0,
                0,
                "",
                adInfo.platformKey!!.platformId,
                adInfo.platformAdId ?: "",
                0
            )
        } else {
            SdkEnvironment.getConfigOrDefault().trackListener?.onAdClick(
                uuid,
                adInfo.slotId,
                adInfo.modelId ?: 0,
                adInfo.platformKey!!.platformId,
                adInfo.platformAdId ?: "",
                0,
                "",
                0
            )
        }
    }

    fun isPlatformEnabled(): Boolean {
        return PlatformCodes.isPlatformError(adInfo.platformKey!!.platformId)
    }

    @CallSuper
    override fun destroy() {
        state = STATE_DESTROY
        Logging.entry(StringDecoder.decode("", ""))
            .log(StringDecoder.decode("", "") + this + StringDecoder.decode("", "") + uuid)
        (SdkEnvironment.appContext as? Application)?.unregisterActivityLifecycleCallbacks(reporter)
    }

    abstract fun doShow(
        activity: Activity,
        parentView: ViewGroup,
        flyweightShowCallback: AdEventListener?
    )

    @CallSuper
    override fun show(
        activity: Activity,
        parentView: ViewGroup,
        flyweightShowCallback: AdEventListener?
    ) {
        flyweightShowCallback?.apply { showCallbacks.add(this) }
        if (activity.isFinishing || activity.isDestroyed) {
            Logging.entry(StringDecoder.decode("", "")).log(StringDecoder.decode("", "") + hashCode())
            onAdShowFailure(ApiError7006())
        } else {
            state = STATE_SHOW
            Logging.entry(StringDecoder.decode("", ""))
                .log(StringDecoder.decode("", "") + this + StringDecoder.decode("", "") + uuid)
            doShow(activity, parentView, flyweightShowCallback)
        }
        if (adInfo.modelId in listOf(200, 300, 400)) {
            (SdkEnvironment.appContext as? Application)?.registerActivityLifecycleCallbacks(reporter)
        }
    }

    override fun showAsync(activity: Activity, parentView: ViewGroup, init: AdCallbacks.() -> Unit) {
        init(createShowBuilder(activity, parentView))
    }

    // The builder shows this ad in the given activity with the callback it is handed
    fun createShowBuilder(activity: Activity, parentView: ViewGroup): AdCallbacks {
        val builder = AdCallbacks()
        builder.eventListener = { flyweightShowCallback: AdEventListener ->
            show(activity, parentView, flyweightShowCallback)
        }
        builder.attachListener()
        return builder
    }

    // First value among the fields of from (and its superclasses) that is a T
    inline fun <reified T> findFieldValue(from: Any): T? {
        for (field in getAllFields(from)) {
            field.isAccessible = true
            try {
                val value = field.get(from)
                if (value is T) {
                    return value
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return null
    }

    fun getAllFields(from: Any): List<Field> {
        var clazz: Class<*>? = from.javaClass
        val list: MutableList<Field> = ArrayList()
        while (clazz != null) {
            for (field in clazz.declaredFields) {
                list.add(field)
            }
            clazz = clazz.superclass
        }
        return list
    }

    class ShowActivityCallback(private val flyweight: AbstractFlyweightAd) : ActivityListener() {
        override fun onCreated(activity: Activity) {
            SdkEnvironment.getConfigOrDefault().trackListener?.onAdShow(
                flyweight.adInfo.slotId,
                flyweight.adInfo.modelId ?: 0,
                activity
            )
        }
    }

    companion object {
        /**
         * 首次创建完成
         */
        protected val STATE_NONE = 0

        /**
         * 请求/加载中
         */
        protected val STATE_LOADING = 1

        /**
         * 请求成功
         */
        protected val STATE_LOADED = 2

        /**
         * 已经展示
         */
        protected val STATE_SHOW = 3

        /**
         * 点击广告
         */
        protected val STATE_CLICKED = 4

        /**
         * 请求失败
         */
        protected const val STATE_FAILURE = 5

        /**
         * 销毁
         */
        protected const val STATE_DESTROY = 6

    }

    protected val loadCallbacks = LinkedHashSet<AdLoadCallback>()
    protected val showCallbacks = LinkedHashSet<AdEventListener>()


    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    open fun onActivityResume() = Unit

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    open fun onActivityStart() = Unit

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    open fun onActivityDestroy() {
        if (state == STATE_SHOW && this !is AdEventMarker) {
            state = STATE_LOADED
            return
        }
        destroy()
    }

    /**
     * 上报广告关闭
     */
    open fun onAdClosed() {
        val startTime = SystemClock.elapsedRealtime()
        (SdkEnvironment.appContext as? Application)?.unregisterActivityLifecycleCallbacks(reporter)
        val logger = Logging.entry(StringDecoder.decode("", ""))
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("", ""))
        builder.append(this)
        builder.append(StringDecoder.decode("", ""))
        builder.append(startTime - clickTime)
        builder.append(StringDecoder.decode("", ""))
        BuilderUtils.append(builder, state, "", "")
        logger.log(builder.append(uuid).toString())
        for (showCallback in showCallbacks) {
            showCallback.onReward(
                uuid,
                adInfo.slotId,
                platformId,
                platformAdId,
                price.toLong(),
                reporter.accumulatedTime,
                requestId ?: ""
            )

        }
        if (isPlatformEnabled()) {
            SdkEnvironment.getConfigOrDefault().trackListener?.onAdBidWin(
                uuid,
                adInfo.slotId,
                adInfo.modelId ?: 0,
                0,
                "",
                adInfo.platformKey!!.platformId,
                adInfo.platformAdId ?: "",
                0,
                0L,
                requestId ?: ""
            )
        } else {
            SdkEnvironment.getConfigOrDefault().trackListener?.onAdBidWin(
                uuid,
                adInfo.slotId,
                adInfo.modelId ?: 0,
                adInfo.platformKey!!.platformId,
                adInfo.platformAdId ?: "",
                0,
                "",
                0,
                0L,
                requestId ?: ""
            )
        }
    }

    private val activityCallback: ShowActivityCallback
        get() = activityCallbackLazy.value
}
