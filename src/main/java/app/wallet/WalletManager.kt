package app.wallet

import app.events.AdEventSender as ServiceRegistry
import logging.Logger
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
import app.proto.ProtoClient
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
import app.prefs.PrefsHolder
import events.CoinEvent
import androidx.core.app.proto.Response.CommonResponse
import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import okio.ByteString.Companion.decodeBase64
import proto.ContentProto
import app.config.LifecycleScopes
import app.util3.Strings
import com.b.w.mobile.ui.core.currentVariant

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

    // Coins arrived while the wallet sheet was closed: it opens the withdraw sheet when shown next
    var coinDirty = false

    val instance: WalletManager
        get() = this

    fun decreaseAdCount() {
        adCountFlow.value = (adCount - maxAdCount).coerceAtLeast(0)
    }

    val maxAdCount: Int
        get() = 5

    private suspend fun uploadUserInfo() {
        val jSONObject = JSONObject()
        jSONObject.put(StringDecoder.decode("", ""), AppContextHolder.context!!.packageName)
        jSONObject.put(StringDecoder.decode("", ""), UserManager.userInfo.value?.openid ?: "")
        jSONObject.put(StringDecoder.decode("", ""), ServiceRegistry.AdEventSender.tracker.track())
        val postReq = ProtoClient.factory
            .create(StringDecoder.decode("", ""))
            .withParam(StringDecoder.decode("", ""), AppContextHolder.context!!.packageName)
            .withParam(StringDecoder.decode("", ""), UserManager.userInfo.value?.openid ?: "")
            .withParam(StringDecoder.decode("", ""), ServiceRegistry.AdEventSender.tracker.track())
        postReq.buildResponseFlow(ProtoFactory.create<String>()).collect {
        }
    }

    val firstConfig: WalletState?
        get() = configList?.firstOrNull()

    val lastTime: Long
        get() = PrefsHolder.PreferenceStore.get().getLong(lastTimeKey, 0L)

    fun buildWalletItems(): List<WithdrawItem> {
        return arrayListOf(
            WithdrawItem(
                id = 0,
                cash = 100,
                cashVisible = 100,
                flag = firstConfig?.additional?.flag,
                weight = 1,
                needViewCount = (firstConfig?.additional?.needViewCount ?: maxAdCount).toInt(),
                true,
                false,
                false,
                false
            ),
            WithdrawItem(
                id = 0,
                cash = 500,
                cashVisible = 500,
                flag = firstConfig?.additional?.flag,
                weight = 1,
                needViewCount = (firstConfig?.additional?.needViewCount ?: maxAdCount).toInt(),
                true,
                false,
                false,
                false
            ),
            WithdrawItem(
                id = 0,
                cash = 1000,
                cashVisible = 1000,
                flag = firstConfig?.additional?.flag,
                weight = 1,
                needViewCount = (firstConfig?.additional?.needViewCount ?: maxAdCount).toInt(),
                true,
                false,
                false,
                false
            )
        )
    }

    val adCount: Int
        get() = PrefsHolder.PreferenceStore.get().getInt(adCountKey, 0)

    // The same state under the names the ad and account screens read it by
    val todayAdCount: Int
        get() = adCount

    val currentRate: MutableStateFlow<Int>
        get() = rateFlow

    val maxRate: MutableStateFlow<Int>
        get() = rateFlow

    val balanceAmount: MutableStateFlow<Int>
        get() = balanceFlow

    // The coin balance as the profile page counts it up
    val coinCount: MutableStateFlow<Int>
        get() = balanceFlow

    // The ads watched toward a "watch ads to claim" entry
    fun getRemain(): Int = adCount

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
            "",
            "",
            ProtoFactory.create<Response.CommonResponse>(),
            requestId,
            ProtoFactory.create<Response.CommonResponse>()
                )
            .catch {
                clearReady()
                EventBusHolder
                    .get(EventBus::class.java)
                    .post(RewardTable.WalletState())
            }
            .collect { commonResponse ->
                if (commonResponse.code != 200) return@collect
                try {
                    configList = parseSection(commonResponse.content)?.items?.filterNotNull()
                    if (configList?.isNotEmpty() == true) {
                        ready = true
                        PrefsHolder.PreferenceStore.get().putString(
                            "",
                            commonResponse.content
                        )
                        EventBusHolder
                            .get(EventBus::class.java)
                            .post(RewardTable.WalletState(
                                config = configList?.first()))
                    } else {
                        clearReady()
                        EventBusHolder
                            .get(EventBus::class.java)
                            .post(RewardTable.WalletState())
                    }
                    withContext(Dispatchers.Main) {
                        val hasStarted = (ProcessLifecycleOwner.get()
                            .lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED))
                        if (hasStarted) {
                            uploadUserInfo()
                        }
                    }
                } catch (_: Exception) {
                    clearReady()
                    EventBusHolder
                        .get(EventBus::class.java)
                        .post(RewardTable.WalletState())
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
                UserManager.userInfo.collect {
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
                CoinEvent::class.java.name,
                Lifecycle.State.STARTED,
                Dispatchers.Main.immediate,
                false
            ) { _: CoinEvent ->
            }
        EventBusHolder
            .get(EventBus::class.java)
            .subscribe(
                ProcessLifecycleOwner.get(),
                RewardTable.CoinUpdate::class.java.name,
                Lifecycle.State.STARTED,
                Dispatchers.Main.immediate,
                false
            ) { _: RewardTable.CoinUpdate ->
            }
        EventBusHolder
            .get(EventBus::class.java)
            .subscribe(
                ProcessLifecycleOwner.get(),
                TaskRecord::class.java.name,
                Lifecycle.State.STARTED,
                Dispatchers.Main.immediate,
                false,
                LifecycleEventHandler
            )
    }

    fun withdraw(walletItemData: WithdrawItem, withdrawCallback: WithdrawListener?) {
        val packageInfo = AppContextHolder.context!!.packageManager.getPackageInfo(AppContextHolder.context!!.packageName, 0)
        val request =
            PrePay.PrePayReq.newBuilder()
                .setCommon(ApiHub.DeviceInfoCollector.buildCommonParams())
                .setOpenid(UserManager.userInfo.value?.openid ?: "")
                .setWithdrawalType(1)
                .setFlag(walletItemData.flag)
                .setAmount((walletItemData.cash * TaskManagerImpl.rewardCallback.rate).toInt())
                .setGoldAmount(((walletItemData.cash * TaskManagerImpl.rewardCallback.rate) / 10000f).toInt())
                .setTaskId(StringDecoder.decode("", ""))
                .setDesc(
                    AppContextHolder.context!!.resources.getString(
                        packageInfo.applicationInfo!!.labelRes
                        ) + StringDecoder.decode("", ""))
                .setPayMode(1)
                .build()
        ProcessLifecycleOwner.get()
            .lifecycleScope
            .launch {
                PrePayRequest(request, withdrawCallback, walletItemData).run()
            }
    }

    fun withdrawAll(withdrawCallback: OnWithdrawErrorListener?) {
        val packageInfo = AppContextHolder.context!!.packageManager.getPackageInfo(AppContextHolder.context!!.packageName, 0)
        val request = PrePayAll.PrePayAllReq.newBuilder()
            .setCommon(ApiHub.DeviceInfoCollector.buildCommonParams())
            .setOpenid(UserManager.userInfo.value?.openid ?: "")
            .setWithdrawalType(1)
            .setAmount((ProgressCalculator.calculate(TaskManagerImpl, rateFlow.value.toFloat()) * 10000f).toInt())
            .setDesc(
                AppContextHolder.context!!.resources.getString(
                    packageInfo.applicationInfo!!.labelRes
                    ) + StringDecoder.decode("", ""))
            .setPayMode(1)
            .setAdCnt(adCount)
            .build()
        ProcessLifecycleOwner.get()
            .lifecycleScope
            .launch {
                PrePayAllRequest(request, withdrawCallback).run()
            }
    }

    private suspend fun uploadLocalCash(localCash: Int) {
        val jSONObject = JSONObject()
        jSONObject.put(StringDecoder.decode("", ""), AppContextHolder.context!!.packageName)
        jSONObject.put(StringDecoder.decode("", ""), UserManager.userInfo.value?.openid ?: "")
        jSONObject.put(StringDecoder.decode("", ""), ServiceRegistry.AdEventSender.tracker.track())
        jSONObject.put(StringDecoder.decode("", ""), JSONObject().put(StringDecoder.decode("", ""), localCash).toString())
        val postReq = ProtoClient.factory
            .create(StringDecoder.decode("", ""))
            .withParam(StringDecoder.decode("", ""), AppContextHolder.context!!.packageName)
            .withParam(StringDecoder.decode("", ""), UserManager.userInfo.value?.openid ?: "")
            .withParam(StringDecoder.decode("", ""), ServiceRegistry.AdEventSender.tracker.track())
            .withParam(StringDecoder.decode("", ""), JSONObject().put(StringDecoder.decode("", ""), localCash).toString())
        postReq.buildResponseFlow(ProtoFactory.create<String>()).collect {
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
            "",
            "",
            ProtoFactory.create<Response.CommonResponse>(),
            requestId,
            ProtoFactory.create<Response.CommonResponse>()
        )
            .catch {}
            .collect { value ->
                if (value.code != 200) {
                    return@collect
                }
                val venueRequest = ProtoClient.factory
                    .create(
                        StringDecoder.decode("", ""))
                    .withParam(StringDecoder.decode("", ""), value.content)
                venueRequest.buildResponseFlow(ProtoFactory.create<String>()).collect {
                    if (it != "-1") {
                        walletConfigCallback?.onSuccess()
                    } else {
                        walletConfigCallback?.onFailed()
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

    private suspend fun refreshWallet() {
    }

    fun launch(lifecycleScope : LifecycleCoroutineScope) {

        lifecycleScope.launch { InitialLoadLambda()(this)   }
        lifecycleScope.launch {  ConditionalRefreshLambda()(this)   }
        lifecycleScope.launch { SharedIntCollectorLambda()(this) }
        lifecycleScope.launch { StateIntCollectorLambda()(this)}
        lifecycleScope.launch {
            rateFlow.collect(RefreshCollector());
        }

    }

    class ResponseContentCollector : FlowCollector<CommonResponse> {
        override suspend fun emit(value: CommonResponse) {
            val content = ContentProto.ContentMessage.parseFrom(value.data.value.toByteArray())
            if (!content.content.isNullOrEmpty()) {
                val decoded = content.content.decodeBase64()?.utf8()
                PrefsHolder.getInstance().putString(StringDecoder.decode("", ""), decoded.orEmpty())
                JsonParser.parseList(decoded)
            }
        }

    }

    class ResponseErrorHandler {
        suspend operator fun invoke(collector: FlowCollector<CommonResponse>, cause: Throwable) {
            // Failures are swallowed.
        }

    }

    class ConfigCountCollector : FlowCollector<String> {

        override suspend fun emit(value: String) {
            val content = parseDocument(value)?.data?.content?.run { JSONObject(this) }
            rateFlow.value = content?.getInt(StringDecoder.decode("", "")) ?: 0
        }

    }

    class RefreshCollector : FlowCollector<Int> {
        override suspend fun emit(value: Int) {
            WalletManager.refreshWallet()
        }

    }

    class SharedIntCollectorLambda {
        suspend operator fun invoke(scope: CoroutineScope) {
            adCountFlow.collect(
                IntSettingCollector()
            )
        }

    }

    class ConditionalRefreshLambda {
        suspend operator fun invoke(scope: CoroutineScope) {
            if (!TaskManagerImpl.isFinished) {
                WalletManager.refreshWallet()
            }
        }

    }

    class InitialLoadLambda {
        operator suspend fun invoke(scope: CoroutineScope) {
            WalletManager.fetchWalletConfig()
        }
    }

    class IntSettingCollector : FlowCollector<Int> {
        override suspend fun emit(value: Int) {
            PrefsHolder.getInstance().putInt(StringDecoder.decode("", ""), value)
        }

    }

    class StateIntCollectorLambda {
        suspend operator fun invoke(scope: CoroutineScope) {
            rateFlow.collect(
                IntStoreCollector()
            )
        }

    }

    class IntStoreCollector : FlowCollector<Int> {
        override suspend fun emit(value: Int) {
            PrefsHolder.getInstance().putInt(StringDecoder.decode("", ""), value)
        }

    }


    class WithdrawResponseCollector(
        private val withdrawCallback: WithdrawListener?,
        private val walletItemData: WithdrawItem
    ) : FlowCollector<Response.CommonResponse> {

        override suspend fun emit(value: Response.CommonResponse) = handleResponse(value)

        suspend fun handleResponse(response: Response.CommonResponse) {
            // 提现相关逻辑
            when (response.code) {
                200, 600076 -> {
                    balanceFlow.value++
                    PrefsHolder.PreferenceStore.prefs().putInt(Strings.StringDecoder.decode("", ""), balanceFlow.value)
                    withdrawCallback?.onResult(WithdrawErrorCode.SUCCESS, walletItemData)
                    if (currentVariant() ==  Strings.StringDecoder.decode("", "")){
                        if (walletItemData.novice && walletItemData.cash == 30){
                            ProcessLifecycleOwner.get().let { LifecycleScopes.lifecycleScopeOf("", "", it, it) }.launch(Dispatchers.IO) {
                                ItemRepository.dao.delete(walletItemData)
                            }
                        }
                    }else{
                        ProcessLifecycleOwner.get().let { LifecycleScopes.lifecycleScopeOf("", "", it, it) }.launch(Dispatchers.IO) {
                            ItemRepository.dao.delete(walletItemData)
                        }
                    }
                }
                else -> {
                    withdrawCallback?.onResult(WithdrawErrorCode.FAILED, walletItemData)
                    if (currentVariant() ==  Strings.StringDecoder.decode("", "")){
                        if (walletItemData.novice && walletItemData.cash == 30){
                            ProcessLifecycleOwner.get().let { LifecycleScopes.lifecycleScopeOf("", "", it, it) }.launch(Dispatchers.IO) {
                                ItemRepository.dao.delete(walletItemData)
                            }
                        }
                    }else{
                        ProcessLifecycleOwner.get().let { LifecycleScopes.lifecycleScopeOf("", "", it, it) }.launch(Dispatchers.IO) {
                            ItemRepository.dao.delete(walletItemData)
                        }
                    }
                }
            }
        }
    }

    class WithdrawErrorHandler(
        private val withdrawCallback: WithdrawListener?,
        private val walletItemData: WithdrawItem
    ) {
        suspend fun invoke(collector: FlowCollector<Response.CommonResponse>, e: Throwable) {
            withdrawCallback?.onResult(WithdrawErrorCode.FAILED, walletItemData)
        }
    }

    object LifecycleEventHandler : (TaskRecord) -> Unit {
        override fun invoke(taskRecord: TaskRecord) {
            if (taskRecord.taskPosition == Strings.StringDecoder.decode("", "")) {
                ProcessLifecycleOwner.get()
                    .let { LifecycleScopes.lifecycleScopeOf("", "", it, it) }
                    .launch(Dispatchers.IO) { runInsertPagesJob() }
            } else if (taskRecord.taskPosition == Strings.StringDecoder.decode("", "")) {
                ProcessLifecycleOwner.get()
                    .let { LifecycleScopes.lifecycleScopeOf("", "", it, it) }
                    .launch(Dispatchers.IO) { instance.fetchPaymentPolicy(InsertAltPagesCallback()) }
            }
        }
    }
}
