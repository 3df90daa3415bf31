/*
 * Keeps the app's account state in one singleton: login status, ECPM level and the cached
 * user-info response live in state flows seeded from PreferenceStore at startup, while counters
 * and flags sit directly in preferences. Each network call builds a protobuf request with
 * DeviceInfoCollector.buildCommonParams() and sends it through ApiSigner or ApiHub. The reply
 * becomes a flow of CommonResponse, and a collector checks for code 200 before unpacking the data
 * bytes into the matching response type. A successful login or load reply can turn the login flow
 * true, and the init block reacts by refreshing user info, whose openid then feeds the
 * marketing-risk and ECPM-level requests. Most requests run on GlobalScope, so they outlive any
 * caller.
 */
package app.account2

import androidx.core.app.proto.El.GetEcpmLevelReq
import androidx.core.app.proto.El.GetEcpmLevelResp
import androidx.core.app.proto.GetMarketingRisk.GetMarketingReq
import androidx.core.app.proto.GetMarketingRisk.GetMarketingResp
import androidx.core.app.proto.GetUinfo.GetUserInfoReq
import androidx.core.app.proto.GetUinfo.GetUserInfoResp
import androidx.core.app.proto.Load
import androidx.core.app.proto.Response
import androidx.core.app.proto.Response.CommonResponse
import androidx.core.app.proto.UserLogin
import androidx.core.app.proto.UserLogin.UserLoginReq
import ads.action.Analytics
import app.ad.callback.AdLoader
import app.account.saveContent
import app.api.ApiHub
import app.api.ApiSigner
import app.api.DeviceInfoCollector
import app.config.ProtoFactory
import app.config.buildResponseFlow
import app.prefs.PreferenceStore
import app.prefs.PrefsHolder
import logging.Logger
import logging.Logger as AppLogger
import app.util.DateUtils.truncateToHour
import app.util3.Strings
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * 用户管理器 - 负责登录、用户信息管理、ECPM等级等
 */
object UserManager {


    // 存储键常量
    private val KEY_LOGIN_COUNT = Strings.StringDecoder.decode("", "")
    /**
     * Each key here names one entry in PreferenceStore.prefs, and the counter, flag and ECPM
     * methods read and write only through these keys, so changing a key makes the value stored
     * under the old one unreachable.
     */
    private val KEY_LAST_DAY_TIME = Strings.StringDecoder.decode("", "")
    private val KEY_DAY_COUNT = Strings.StringDecoder.decode("", "")
    private val KEY_ECPM = Strings.StringDecoder.decode("", "")
    private val KEY_ECPM_LEVEL = Strings.StringDecoder.decode("", "")
    private val KEY_PENDING_REPORT = Strings.StringDecoder.decode("", "")
    private val KEY_AUTO_LOGIN = Strings.StringDecoder.decode("", "")
    private val KEY_ECPM_REPORTED = Strings.StringDecoder.decode("", "")

    // 登录状态
    private val _loggedIn = MutableStateFlow(
        PreferenceStore.prefs.getBoolean(
            Strings.StringDecoder.decode("", ""), false
        )
    )

    // ECPM等级
    private val _ecpmLevelFlow = MutableStateFlow(
        PreferenceStore.prefs.getInt(
            Strings.StringDecoder.decode("", ""), 0
        )
    )

    // 用户信息
    val userInfo = MutableStateFlow(
        PreferenceStore.prefs.getBytes(
            Strings.StringDecoder.decode("", ""), null
        )?.let { GetUserInfoResp.parseFrom(it) }
    )

    /**
     * Runs once, when the object is first used. A StateFlow gives a new collector its current
     * value first, so a login state persisted as true refreshes user info right at startup. After
     * that, only a change from false to true triggers another refresh, because equal values are
     * not emitted again. The collection never ends, so this coroutine lasts as long as the
     * process.
     */
    init {
        // 监听登录状态变化
        GlobalScope.launch {
            _loggedIn.collect { isLoggedIn ->
                Logger.loggerInstance.log(
                    Strings.StringDecoder.decode("", "") + isLoggedIn
                )
                if (isLoggedIn) {
                    refreshUserInfo(GlobalScope)
                }
            }
        }
    }

    /**
     * 更新每日计数
     */
    fun updateDailyCounter() {
        val currentTime = truncateToHour(System.currentTimeMillis())
        val lastTime = lastDayTime

        // With nothing stored, the getter returns 0L, so the first call starts the count at 1.
        if (lastTime == 0L) {
            // 首次记录
            PreferenceStore.prefs.putInt(KEY_DAY_COUNT, 1)
            PreferenceStore.prefs.putLong(KEY_LAST_DAY_TIME, currentTime)
        } else {
            val lastDate = Date(lastTime).time
            // Whole days come from integer division of the millisecond gap by 86,400,000. Example:
            // last time 10:00 one day and now 09:00 the next is a 23-hour gap, giving 0 and no
            // change; at 10:00 the gap is one full day and the count rises. A gap of several days
            // still adds only 1, and a clock set backwards gives a negative value, which also
            // changes nothing.
            val diffDays = (currentTime - lastDate) / (1000 * 24 * 60 * 60)

            if (diffDays > 0) {
                // The stored time moves forward only when the count does, so the next day is
                // measured from this call.
                PreferenceStore.prefs.putInt(KEY_DAY_COUNT, getDayCount() + 1)
                PreferenceStore.prefs.putLong(KEY_LAST_DAY_TIME, currentTime)
            }
        }
    }

    /**
     * 清除登录状态
     */
    fun clearLoginState() {
        // Clears only the auto-login flag and any pending report; the login counter and the login
        // state flow keep their values.
        PreferenceStore.prefs.putBoolean(KEY_AUTO_LOGIN, false)
        PreferenceStore.prefs.remove(KEY_PENDING_REPORT)
    }

    /**
     * 移除登录计数
     */
    fun removeLoginCount() {
        PreferenceStore.prefs.remove(KEY_LOGIN_COUNT)
    }

    /**
     * 最后记录的日期时间
     */
    val lastDayTime: Long
        get() = PreferenceStore.prefs.getLong(KEY_LAST_DAY_TIME, 0L)

    /**
     * 是否已登录
     */
    fun isLoggedIn(): Boolean = _loggedIn.value

    /**
     * 获取登录状态流
     */
    fun getLoggedInFlow() = _loggedIn

    /**
     * 获取登录次数
     */
    fun getLoginCount(): Int =
        PreferenceStore.prefs.getInt(KEY_LOGIN_COUNT, 0)

    /**
     * 获取每日计数
     */
    fun getDayCount(): Int =
        PreferenceStore.prefs.getInt(KEY_DAY_COUNT, 0)

    /**
     * 获取ECPM
     */
    fun getEcpm(): Int =
        PreferenceStore.prefs.getInt(KEY_ECPM, 0)

    /**
     * 获取ECPM等级值
     */
    fun getEcpmLevelValue(): Int = _ecpmLevelFlow.value

    /**
     * 获取ECPM等级流
     */
    fun getEcpmLevelFlow() = _ecpmLevelFlow

    /**
     * 获取用户信息
     */
    fun getUserInfo(): GetUserInfoResp? = userInfo.value

    /**
     * 获取用户信息流
     */
    fun getUserInfoFlow() = userInfo

    /**
     * 清除待处理的上报
     */
    fun clearPendingReport() {
        PreferenceStore.prefs.remove(KEY_PENDING_REPORT)
    }

    /**
     * 增加登录计数
     */
    fun incrementLoginCount() {
        // Reads and then writes with no locking, so two threads calling at once can both store the
        // same value.
        val currentCount = getLoginCount()
        PreferenceStore.prefs.putInt(KEY_LOGIN_COUNT, currentCount + 1)
    }

    /**
     * 上报ECPM
     */
    fun reportEcpm(ecpm: Int) {
        // The reported flag is set before the request is sent, so while it stays true later calls
        // store and send nothing, even if the first request failed.
        val hasReported = PreferenceStore.prefs.getBoolean(KEY_ECPM_REPORTED, false)
        if (!hasReported) {
            PreferenceStore.prefs.putBoolean(KEY_ECPM_REPORTED, true)
            PreferenceStore.prefs.putInt(KEY_ECPM, ecpm)
            GlobalScope.launch(Dispatchers.IO) {
                loadTask(ecpm)
            }
        }
    }

    /**
     * 执行登录请求
     */
    fun login(
        coroutineScope: kotlinx.coroutines.CoroutineScope,
        platform: Int,
        code: String,
        loginCallback: ActionCallback? = null
    ) {
        // The request is built on the calling thread; only the send and the reply handling run in
        // the given scope, so cancelling that scope can mean the callback is never called.
        val request = UserLoginReq.newBuilder()
            .setCommon(DeviceInfoCollector.buildCommonParams())
            .setPlatform(platform)
            .setCode(code)
            .build()

        coroutineScope.launch {
            loginTask(request, loginCallback)
        }
    }

    /**
     * 请求营销风险信息
     */
    fun reportMarketingRisk() {
        val currentUserInfo = userInfo.value
        // Skips the request when no user info is cached yet.
        if (currentUserInfo?.openid != null) {
            val request = GetMarketingReq.newBuilder()
                .setCommon(DeviceInfoCollector.buildCommonParams())
                .setOpenid(userInfo.value?.openid!!)
                .build()

            GlobalScope.launch {
                fetchMarketingRisk(request)
            }
        }
    }

    /**
     * 查询ECPM等级
     */
    fun queryEcpmLevel(price: Int, local: Boolean = false, onResult: (Int) -> Unit) {
        Logger.loggerInstance.log(
            Strings.StringDecoder.decode("", "") + price
        )
        Analytics.EventTracker.trackAppEvent(
            Strings.StringDecoder.decode("", "")
        )

        // true computes the level here and calls onResult synchronously. false asks the server and
        // calls onResult later from a GlobalScope coroutine, and only if the reply has code 200.
        if (local) {
            Analytics.EventTracker.trackAppEvent(
                Strings.StringDecoder.decode("", "")
            )

            // 本地计算ECPM等级
            val ecpmValue = price / 10000
            // price is divided by 10,000 with integer division before the thresholds. Example:
            // 5,000,000 gives 500, below 800, so level 2; 15,000,000 gives 1500, which fails the
            // last test and becomes level 4. Zero or negative prices give level 1.
            val level = when {
                ecpmValue < 300 -> 1
                ecpmValue < 800 -> 2
                ecpmValue < 1500 -> 3
                else -> 4
            }

            // Both branches store the level, push it into the flow and clear the ad cache before
            // calling onResult, so flow listeners see the new level first.
            PreferenceStore.prefs.putInt(KEY_ECPM_LEVEL, level)
            _ecpmLevelFlow.value = level
            Logger.loggerInstance.log(
                Strings.StringDecoder.decode("", "") + level
            )
            AdLoader.instance.clearCache()
            onResult(level)
        } else {
            // 从服务器获取ECPM等级
            val request = GetEcpmLevelReq.newBuilder()
                .setCommon(DeviceInfoCollector.buildCommonParams())
                .setOpenid(userInfo.value?.openid ?: "")
                .setPr(price)
                .build()

            // With no cached user info, the request goes out with an empty openid.
            GlobalScope.launch {
                fetchEcpmLevel(request, onResult)
            }
        }
    }

    /**
     * 刷新用户信息
     */
    fun refreshUserInfo(
        coroutineScope: kotlinx.coroutines.CoroutineScope,
        userInfoCallback: UserInfoCallback? = null
    ) {
        Logger.loggerInstance.log(
            Strings.StringDecoder.decode("", "")
        )

        // The openid comes from the cached user info, or is empty when nothing is cached, as at a
        // first login.
        val request = GetUserInfoReq.newBuilder()
            .setCommon(DeviceInfoCollector.buildCommonParams())
            .setOpenid(userInfo.value?.openid ?: "")
            .build()

        // UserInfoFetcher runs inside the caller's scope; the init block passes GlobalScope.
        coroutineScope.launch {
            UserInfoFetcher(request, userInfoCallback).fetch()
        }
    }


    // Error handler that ignores any failure of the flow
    private val EmptyErrorHandler: suspend FlowCollector<Response.CommonResponse>.(Throwable) -> Unit =
        { _ -> }

    /**
     * Sends the ecpm passed to reportEcpm. A thrown error is caught and writes false under a
     * preference key, so the flow ends quietly instead of failing the IO coroutine.
     */
    private suspend fun loadTask(ecpm: Int) {
        val req = Load.LoadReq.newBuilder()
            .setCommon(DeviceInfoCollector.buildCommonParams())
            .setEcpm(ecpm)
            .build()
        ApiSigner.sendMessage(Strings.StringDecoder.decode("", ""), req)
            .buildResponseFlow(Response.CommonResponse::class.java)
            .catch {
                PreferenceStore.getInstance().putBoolean(
                    Strings.StringDecoder.decode("", ""), false
                )
            }
            .collect(LoadCollector)
    }

    object LoadCollector : FlowCollector<Response.CommonResponse> {
        override suspend fun emit(value: Response.CommonResponse) {
            when (value.code) {
                200 -> {
                    PreferenceStore.getInstance().putBoolean(
                        Strings.StringDecoder.decode("", ""), true
                    )

                    // The data field holds the serialized LoadResp, which is parsed only after the
                    // code check passes.
                    val resp = Load.LoadResp.parseFrom(value.data.value.toByteArray())
                    Logger.instance.log(Strings.StringDecoder.decode("", "") + resp.toString())

                    // Sets the login flow from the server's logined field, so any value other than
                    // 1 marks the user logged out locally; a change to true starts a user-info
                    // refresh through the init block.
                    _loggedIn.value = (resp.logined == 1)
                }
                else -> {
                    Logger.instance.log(Strings.StringDecoder.decode("", ""))

                    PreferenceStore.getInstance().putBoolean(
                        Strings.StringDecoder.decode("", ""), false
                    )
                }
            }
        }
    }

    /**
     * Each reply gives the callback exactly one of two calls: onConfirm on code 200, or onDismiss2
     * on any other code or on an error thrown by the flow.
     */
    private suspend fun loginTask(body: UserLogin.UserLoginReq, loginCallback: ActionCallback?) {
        ApiSigner.sendMessage(Strings.StringDecoder.decode("", ""), body)
            .buildResponseFlow(Response.CommonResponse::class.java)
            .catch {
                loginCallback?.onDismiss2()
            }
            .collect(object : FlowCollector<Response.CommonResponse> {
                override suspend fun emit(value: Response.CommonResponse) {
                    if (value.code == 200) {
                        saveContent(
                            Strings.StringDecoder.decode("", "")
                        )

                        PreferenceStore.getInstance().putBoolean(
                            Strings.StringDecoder.decode("", ""), true
                        )

                        // Setting the flow here, after the preference write, wakes the init
                        // collector so it refreshes user info.
                        _loggedIn.value = true
                        loginCallback?.onConfirm()
                    } else {
                        saveContent(
                            Strings.StringDecoder.decode("", "") +
                                    value.code.toString()
                        )
                        loginCallback?.onDismiss2()
                    }
                }
            })
    }


    /**
     * Acts only on code 200; any other code is ignored without logging.
     */
    object MarketingRiskCollector : FlowCollector<CommonResponse> {
        override suspend fun emit(value: CommonResponse) {
            handleResponse(value)
        }

        private suspend fun handleResponse(response: CommonResponse) {
            if (response.code == 200) {
                GetMarketingResp.parseFrom(response.data.value.toByteArray())
            }
        }
    }

    /**
     * Uses ApiHub and the generic buildResponseFlow overload instead of ApiSigner, and the empty
     * catch drops any error.
     */
    suspend fun fetchMarketingRisk(body: GetMarketingReq) {
        val requestBody = ApiHub.sendMessage(Strings.decode("", ""), body)
        val type = ProtoFactory.create(CommonResponse::class.java)
        buildResponseFlow("", "", type, requestBody, type)
            .catch {}
            .collect(MarketingRiskCollector)
    }

    object EcpmLevelCollector {
        /**
         * Builds a new collector for each request so each one carries its own onResult.
         */
        fun collector(onResult: ((Int) -> Unit)): FlowCollector<CommonResponse> {
            return FlowCollector { value -> handleResponse(value, onResult) }
        }

        private suspend fun handleResponse(
            response: CommonResponse,
            onResult: ((Int) -> Unit)
        ) {
            // On any code other than 200, and on an error caught in fetchEcpmLevel, onResult is
            // never called, so callers must not wait for it.
            if (response.code == 200) {
                Analytics.trackEvent(Strings.decode("", ""))
                val resp = GetEcpmLevelResp.parseFrom(response.data.value.toByteArray())
                PrefsHolder.getInstance().putInt(Strings.decode("", ""), resp.level)
                _ecpmLevelFlow.value = resp.level
                AppLogger.debug(Strings.decode("", "") + resp.level)
                AdLoader.instance.clearCache()
                onResult(resp.level)
            } else {
                AppLogger.error(Strings.decode("", "") + response.msg)
            }
        }
    }

    suspend fun fetchEcpmLevel(body: GetEcpmLevelReq, onResult: ((Int) -> Unit)) {
        val requestBody = ApiHub.sendMessage(Strings.decode("", ""), body)
        val type = ProtoFactory.create(CommonResponse::class.java)
        buildResponseFlow("", "", type, requestBody, type)
            .catch { e -> AppLogger.info(Strings.decode("", "") + e) }
            .collect(EcpmLevelCollector.collector(onResult))
    }

    /**
     * On code 200 the raw data bytes are stored before they are parsed into the userInfo flow, so
     * the next start restores the same response; any other code calls onRefresh.
     */
    class UserInfoCollector(private val userInfoCallback: UserInfoCallback?) :
        FlowCollector<CommonResponse> {
        override suspend fun emit(value: CommonResponse) {
            handleResponse(value)
        }

        private suspend fun handleResponse(response: CommonResponse) {
            if (response.code == 200) {
                AppLogger.debug(Strings.decode("", ""))
                PrefsHolder.getInstance().putBytes(Strings.decode("", ""), response.data.value.toByteArray())
                userInfo.value = GetUserInfoResp.parseFrom(response.data.value.toByteArray())
                // The non-null assertion holds because userInfo was given a parsed value on the
                // line above.
                userInfoCallback?.onUserInfoLoaded(userInfo.value!!)
            } else {
                AppLogger.debug(Strings.decode("", ""))
                userInfoCallback?.onRefresh()
            }
        }
    }

    /**
     * Turns any failure into onRefresh, the same callback a non-200 reply gets.
     */
    class UserInfoErrorHandler(private val userInfoCallback: UserInfoCallback?) {
        fun handle(e: Throwable) {
            userInfoCallback?.onRefresh()
        }
    }
}
