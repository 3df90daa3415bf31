package app.wallet

import app.account2.UserManager
import app.ads.overlay.ProgressCalculator
import app.api.ApiHub
import app.config.ProtoFactory
import app.config.buildResponseFlow
import app.reward.task.TaskRecord
import app.task.TaskManagerImpl
import app.util.AppContextHolder
import app.util3.StringDecoder
import eventbus.EventBus
import eventbus.EventBusHolder
import http.RequestFactory
import androidx.core.app.proto.GetPaymentPolicy
import androidx.core.app.proto.PrePay
import androidx.core.app.proto.PrePayAll
import androidx.core.app.proto.Response
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicBoolean

object WalletManager {

    private val walletKeyA = StringDecoder.decode("", "")
    private val lastTimeKey = StringDecoder.decode("", "")
    private val adEnabledKey = StringDecoder.decode("", "")
    private val withdrawDoneKey = StringDecoder.decode("", "")
    private val adFeatureKey = StringDecoder.decode("", "")
    private val flagXxKey = StringDecoder.decode("", "")
    private val autoWithdrawKey = StringDecoder.decode("", "")
    private val walletKeyB = StringDecoder.decode("", "")
    private val walletKeyC = StringDecoder.decode("", "")
    private val adCountKey = StringDecoder.decode("", "")
    private val walletKeyD = StringDecoder.decode("", "")
    private val rewardClaimedKey = StringDecoder.decode("", "")
    var configList: List<WalletState>? = null

    val adCountFlow: MutableStateFlow<Int> = MutableStateFlow(
        PrefsHolder.PreferenceStore.get().getInt(
            StringDecoder.decode("", ""), 0))

    val rateFlow: MutableStateFlow<Int> = MutableStateFlow(
        PrefsHolder.PreferenceStore.get().getInt(
            StringDecoder.decode("", ""), 0))

    val balanceFlow: MutableStateFlow<Int> = MutableStateFlow(
        PrefsHolder.PreferenceStore.get().getInt(
            StringDecoder.decode("", ""), 0))

    var launched = AtomicBoolean(false)

    fun decreaseAdCount() {
        PrefsHolder.PreferenceStore.get().putInt(adCountKey,
            (adCount - maxAdCount).coerceAtLeast(0))
    }

    val maxAdCount: Int
        get() = 5

    private suspend fun uploadUserInfo() {
        val jSONObject = JSONObject()
        jSONObject.put(StringDecoder.decode("", ""), AppContextHolder.context!!.packageName)
        jSONObject.put(StringDecoder.decode("", ""), UserManager.userInfo.value?.openid ?: "")
        jSONObject.put(StringDecoder.decode("", ""), ServiceRegistry.AdEventSender.tracker.track())
        val postReq = RequestFactory
            .newRequest(StringDecoder.decode("", ""))
            .putParam(StringDecoder.decode("", ""), AppContextHolder.context!!.packageName)
            .putParam(StringDecoder.decode("", ""), UserManager.userInfo.value?.openid ?: "")
            .putParam(StringDecoder.decode("", ""), ServiceRegistry.AdEventSender.tracker.track())
        ProtoCalls.Transport.send(postReq, ProtoFactory.classRef<String>()).collect {
        }
    }

    val firstConfig: WalletState?
        get() = configList?.firstOrNull()

    val lastTime: Long
        get() = PrefsHolder.PreferenceStore.get().getLong(lastTimeKey, 0L)

    private fun buildWalletItems(): List<WithdrawItem> {
        return arrayListOf(
            WithdrawItem(
                id = 0,
                diamond = 100,
                cash = 100,
                flag = firstConfig?.additional?.flag,
                stock = 1,
                maxAdCount = (firstConfig?.additional?.needViewCount ?: maxAdCount).toInt(),
                true,
                false,
                false,
                false
            ),
            WithdrawItem(
                id = 0,
                diamond = 500,
                cash = 500,
                flag = firstConfig?.additional?.flag,
                stock = 1,
                maxAdCount = (firstConfig?.additional?.needViewCount ?: maxAdCount).toInt(),
                true,
                false,
                false,
                false
            ),
            WithdrawItem(
                id = 0,
                diamond = 1000,
                cash = 1000,
                flag = firstConfig?.additional?.flag,
                stock = 1,
                maxAdCount = (firstConfig?.additional?.needViewCount ?: maxAdCount).toInt(),
                true,
                false,
                false,
                false
            )
        )
    }

    val adCount: Int
        get() = PrefsHolder.PreferenceStore.get().getInt(adCountKey, 0)

    fun setLastTime(time: Long) {
        PrefsHolder.PreferenceStore.get().putLong(lastTimeKey, time)
    }

    val isRewardClaimed: Boolean
        get() = PrefsHolder.PreferenceStore.get().getBoolean(rewardClaimedKey, false)

    fun isAdEnabled(): Boolean {
        return PrefsHolder.PreferenceStore.get().getBoolean(adEnabledKey, true)
    }

    fun isAdFeatureOn(): Boolean {
        return PrefsHolder.PreferenceStore.get().getBoolean(adFeatureKey, true)
    }

    fun isAutoWithdraw(): Boolean {
        return PrefsHolder.PreferenceStore.get().getBoolean(autoWithdrawKey, true)
    }

    fun isFlagXx(): Boolean {
        return PrefsHolder.PreferenceStore.get().getBoolean(flagXxKey, true)
    }

    fun isWithdrawDone(): Boolean {
        return PrefsHolder.PreferenceStore.get().getBoolean(withdrawDoneKey, false)
    }

    suspend fun fetchWalletConfig() {
        val request = ConfigProto.Request.newBuilder()
            .setCommon(ApiHub.DeviceInfoCollector.buildCommonParams()).build()
        val requestId = ApiHub.ApiSigner.sendMessage(
            StringDecoder.decode("", ""), request)
        buildResponseFlow<Response.CommonResponse>(
            requestId,
            "",
            ProtoFactory.classRef<Response.CommonResponse>(),
            ProtoFactory.classRef<Response.CommonResponse>()
                )
            .catch {
                WalletUtil.clearReady()
                EventBusHolder
                    .get(EventBus::class.java)
                    .publish(RewardTable.WalletState())
            }
            .collect { commonResponse ->
                if (commonResponse.code != 1) return@collect
                try {
                    configList = JsonMapper.readTree(commonResponse.content)
                        .getList<JsonNode>("")
                        .map {
                            JsonMapper.readTree(
                                JsonMapper.treeToValue(it, WalletState::class.java)
                                    .ext.toString())
                                .toObject<WalletState>()
                        }
                    if (configList?.isNotEmpty() == true) {
                        ready = true
                        PrefsHolder.PreferenceStore.get().putString(
                            "",
                            Selection.selectString(commonResponse.content)
                        )
                        EventBusHolder
                            .get(EventBus::class.java)
                            .publish(RewardTable.WalletState(
                                config = configList?.first()))
                    } else {
                        WalletUtil.clearReady()
                        EventBusHolder
                            .get(EventBus::class.java)
                            .publish(RewardTable.WalletState())
                    }
                    withContext(Dispatchers.Main) {
                        val hasStarted = (ProcessLifecycleOwner.get()
                            .lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED))
                        if (hasStarted) {
                            uploadUserInfo()
                        }
                    }
                } catch (_: Exception) {
                    WalletUtil.clearReady()
                    EventBusHolder
                        .get(EventBus::class.java)
                        .publish(RewardTable.WalletState())
                }
            }
    }

    fun launchJobs() {
        if (!launched.compareAndSet(false, true)) return
        ProcessLifecycleOwner.get()
            .lifecycleScope
            .launch {
                fetchPaymentPolicy()
            }
        Logger.loggerInstance.log(StringDecoder.decode("", ""))
        ProcessLifecycleOwner.get()
            .lifecycleScope.launch {
                UserManager.userFlow.collect {
                    if (it != null) {
                        if (ready) {
                            uploadUserInfo()
                            fetchWalletConfig()
                        }
                    }
                }
            }
        ProcessLifecycleOwner.get()
            .lifecycleScope.launch {
                adCountFlow.collect {
                    PrefsHolder.PreferenceStore.get().putInt(adCountKey, it)
                }
            }
        ProcessLifecycleOwner.get()
            .lifecycleScope.launch {
                rateFlow.collect {
                    PrefsHolder.PreferenceStore.get().putInt(walletKeyB, it)
                }
            }
        ProcessLifecycleOwner.get()
            .lifecycleScope.launch {
                balanceFlow.collect {
                    PrefsHolder.PreferenceStore.get().putInt(walletKeyC, it)
                }
            }
        EventBusHolder
            .get(EventBus::class.java)
            .subscribe(
                ProcessLifecycleOwner.get(),
                RewardTable.CoinEvent::class.java.name,
                Lifecycle.State.STARTED,
                Dispatchers.Main.immediate,
                false
            ) {
            }
        EventBusHolder
            .get(EventBus::class.java)
            .subscribe(
                ProcessLifecycleOwner.get(),
                RewardTable.CoinUpdate::class.java.name,
                Lifecycle.State.STARTED,
                Dispatchers.Main.immediate,
                false
            ) {
            }
        EventBusHolder
            .get(EventBus::class.java)
            .subscribe(
                ProcessLifecycleOwner.get(),
                TaskRecord::class.java.name,
                Lifecycle.State.STARTED,
                Dispatchers.Main.immediate,
                false
            ) {
            }
    }

    fun withdraw(walletItemData: WithdrawItem, withdrawCallback: WithdrawListener?) {
        val packageInfo = AppContextHolder.context!!.packageManager.getPackageInfo(AppContextHolder.context!!.packageName, 0)
        val request =
            PrePay.PrePayReq.newBuilder()
                .setCommon(ApiHub.DeviceInfoCollector.buildCommonParams())
                .setOpenid(UserManager.userInfo.value?.openid ?: "")
                .setWithdrawalType(1)
                .setFlag(walletItemData.flag)
                .setAmount((walletItemData.cash * TaskManagerImpl.instance.rewardCallback.rate).toInt())
                .setGoldAmount(((walletItemData.cash * TaskManagerImpl.instance.rewardCallback.rate) / 10000f).toInt())
                .setTaskId(StringDecoder.decode("", ""))
                .setDesc(
                    AppContextHolder.context!!.resources.getString(
                        packageInfo.applicationInfo.labelRes
                        ) + StringDecoder.decode("", ""))
                .setPayMode(1)
                .build()
        ProcessLifecycleOwner.get()
            .lifecycleScope
            .launch {
                PrePayRequest(request, withdrawCallback, walletItemData)
            }
    }

    fun withdrawAll(withdrawCallback: OnWithdrawErrorListener?) {
        val packageInfo = AppContextHolder.context!!.packageManager.getPackageInfo(AppContextHolder.context!!.packageName, 0)
        val request = PrePayAll.PrePayAllReq.newBuilder()
            .setCommon(ApiHub.DeviceInfoCollector.buildCommonParams())
            .setOpenid(UserManager.userInfo.value?.openid ?: "")
            .setWithdrawalType(1)
            .setAmount((ProgressCalculator.calculate(TaskManagerImpl.instance, rateFlow.value.toFloat()) * 10000f).toInt())
            .setDesc(
                AppContextHolder.context!!.resources.getString(
                    packageInfo.applicationInfo.labelRes
                    ) + StringDecoder.decode("", ""))
            .setPayMode(1)
            .setAdCnt(adCount)
            .build()
        ProcessLifecycleOwner.get()
            .lifecycleScope
            .launch {
                PrePayAllRequest(request, withdrawCallback)
            }
    }

    private suspend fun uploadLocalCash(localCash: Int) {
        val jSONObject = JSONObject()
        jSONObject.put(StringDecoder.decode("", ""), AppContextHolder.context!!.packageName)
        jSONObject.put(StringDecoder.decode("", ""), UserManager.userInfo.value?.openid ?: "")
        jSONObject.put(StringDecoder.decode("", ""), ServiceRegistry.AdEventSender.tracker.track())
        jSONObject.put(StringDecoder.decode("", ""), JSONObject().put(StringDecoder.decode("", ""), localCash).toString())
        val postReq = RequestFactory
            .newRequest(StringDecoder.decode("", ""))
            .putParam(StringDecoder.decode("", ""), AppContextHolder.context!!.packageName)
            .putParam(StringDecoder.decode("", ""), UserManager.userInfo.value?.openid ?: "")
            .putParam(StringDecoder.decode("", ""), ServiceRegistry.AdEventSender.tracker.track())
            .putParam(StringDecoder.decode("", ""), JSONObject().put(StringDecoder.decode("", ""), localCash).toString())
        ProtoCalls.Transport.send(postReq, ProtoFactory.classRef<String>()).collect {
        }
    }

    fun markRewardClaimed() {
        PrefsHolder.PreferenceStore.get().putBoolean(rewardClaimedKey, true)
    }

    fun clearAdEnabled() {
        PrefsHolder.PreferenceStore.get().putBoolean(adEnabledKey, false)
    }

    fun clearAdFeature() {
        PrefsHolder.PreferenceStore.get().putBoolean(adFeatureKey, false)
    }

    fun clearAutoWithdraw() {
        PrefsHolder.PreferenceStore.get().putBoolean(autoWithdrawKey, false)
    }

    fun clearFlagXx() {
        PrefsHolder.PreferenceStore.get().putBoolean(flagXxKey, false)
    }

    fun markWithdrawDone() {
        PrefsHolder.PreferenceStore.get().putBoolean(withdrawDoneKey, true)
    }

    var ready = false
        private set

    suspend fun fetchPaymentPolicy(walletConfigCallback: app.wallet.ResultCallback? = null) {
        val request = GetPaymentPolicy.GetPaymentPolicyReq.newBuilder()
            .setCommon(ApiHub.DeviceInfoCollector.buildCommonParams())
            .setOpenid(UserManager.userInfo.value?.openid ?: "")
            .setTaskId(StringDecoder.decode("", ""))
            .setType(3)
            .build()
        val requestId = ApiHub.ApiSigner.sendMessage(
            StringDecoder.decode("", ""), request)
        buildResponseFlow<Response.CommonResponse>(
            requestId,
            "",
            ProtoFactory.classRef<Response.CommonResponse>(),
            ProtoFactory.classRef<Response.CommonResponse>()
        )
            .catch {}
            .collect { value ->
                if (value.code != 1) {
                    return@collect
                }
                val venueRequest = RequestFactory
                    .newRequest(
                        StringDecoder.decode("", ""))
                    .putParam(StringDecoder.decode("", ""), value.content)
                ProtoCalls.Transport.send(venueRequest, ProtoFactory.classRef<String>()).collect {
                    if (PlatformType.platformType is PlatformHooks.Platform.Common) {
                        if (it != "-1") {
                            walletConfigCallback?.onResult(
                                WifiUtil.Companion.bitsToString(it.toInt()))
                        } else {
                            walletConfigCallback?.onResult(app.api.Constant.RefreshAuth.REFRESH_AUTH)
                        }
                    } else {
                        walletConfigCallback?.onResult(
                            WifiUtil.Companion.bitsToString(it.toInt()))
                    }
                }
            }
    }

    fun clearReady() {
        ready = false
    }

    fun markReady() {
        ready = true
    }
}
