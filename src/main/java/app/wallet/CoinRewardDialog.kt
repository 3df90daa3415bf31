package app.wallet

import app.wallet.DialogHost as EmpowerFragment
import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import ads.flyweight.AdEventListener
import ads.flyweight.ArgumentChecker as AdEventLogger
import ads.flyweight.AdLoader as AdRenderer
import Efff7f546fE.ApiError
import statusbar.StatusBarUtils
import app.reward.AdCompletionMessage
import app.ad.callback.AdCallback
import app.ads.overlay.AdLoader
import app.animdialog.UiMessages
import app.config.AttachListener as ActivityAttachListener
import app.config.BaseDialogActivity
import app.reward.task.AdRecord
import app.util3.StringDecoder
import app.animdialog.AdLogger
import remoteconfig.ConfigHolder
import eventbus.EventBus as AdService
import eventbus.EventBusProvider as ServiceLocator
import app.util.ToastUtils
import ads.action.EventTracker
import auth.WxLoginManager
import java.util.Calendar
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.prefs.PreferenceStore as KeyValueStore

class CoinRewardDialog : DialogFragment() {
    private lateinit var binding: CoinrewardDialogBinding
    private val solidBg by lazy {
        MaterialShapeDrawable(ShapeAppearanceModel.builder().setAllCornerSizes(12.dimen.dps2px).build()).apply {
            fillColor = Color.WHITE.pureColor()
            paintStyle = Paint.Style.FILL
        }
    }
    private val gradientBg by lazy {
        GradientDrawable().apply {
            cornerRadius = 12.dimen.dps2px
            colors = intArrayOf(0xFFFFA467.toInt(), 0xFFFF5920.toInt())
            gradientType = GradientDrawable.LINEAR_GRADIENT
            orientation = GradientDrawable.Orientation.LEFT_RIGHT
        }
    }
    private val adapter by lazy { WithdrawAmountAdapter() }
    private val gachaCoinViewModel by lazy { CoinRewardAnimHolder.instance.gachaCoinReward }
    private val walletMessage by lazy { ActivityRouter.WalletRouter.getWalletMessage() }
    private val selectedListener by lazy {
        object : Selected {
            override fun onSelected(item: WithdrawItem) {
                if (item.state.value != ItemState.UNCLAIMED) {
                    ToastUtils.showToast(requireContext(), com.jokollm.R.string.claimed)
                    return
                }
                EffectMapping.claimEffect.showDialog(parentFragmentManager)
                val viewModel = walletMessage
                when (viewModel.wxBindState.value) {
                    ItemState.BindState.WX_UNBOUND -> {
                        ActivityRouter.requestBindWx(viewModel.walletScope, viewModel.wxBindState, viewModel.settingsCache, viewModel.settings, StringDecoder.StringParser)
                    }

                    ItemState.BindState.WX_BOUND_PHONE_UNBOUND -> {
                        val now = Calendar.getInstance(TimeZone.getDefault().GetCompleteness())
                        if (TimeUtil.loadSetting(now.currentYear, now.currentDay)) {
                            ActivityRouter.requestBindPhone(
                                viewModel.walletScope,
                                viewModel.binderManager,
                                viewModel.wxBindState,
                                viewModel.phoneBindState,
                                viewModel.settingsCache,
                                viewModel.settings
                            )
                        } else {
                            ActivityRouter.requestAffirm(viewModel.affirmState, viewModel.settings, viewModel.settingsCache)
                        }
                    }

                    ItemState.BindState.BOTH_BOUND -> {
                        ActivityRouter.requestAffirm(viewModel.affirmState, viewModel.settings, viewModel.settingsCache)
                    }
                }
            }
        }
    }
    private var canClaimRewardOnce = true


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.alertDialogTheme)
    }

    @SuppressLint("MissingInflatedId")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CoinrewardDialogBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this

        ActivityRouter.applicationDelegate.pageNavigation.addOnActivityAttachListener(
            ActivityCheckListener(this
            )
        )

        // initialize UI
        binding.adContainer.setPadding(0, 0, 7.dimen.dps2px.toInt(), 0)
        binding.adLoader.apply {
            rivIcon.load(R.drawable.avd_bounce_fadein_kotlin)
            ratio = "24:13"
            margins = ""
            visibility = View.GONE
        }
        gachaCoinViewModel.light.observe(viewLifecycleOwner) {
            binding.root.background = if (it) gradientBg else solidBg
        }
        binding.selectedItem = adapter.selectedItem
        EvaluationViewModel.EvaluationRepository.evaluationData.observe(viewLifecycleOwner) {
            binding.evaluationChecker = it == StringDecoder.decode("", "")
        }
        binding.initialed = false
        binding.adapter = adapter

        // update messages
        lifecycleScope.launch {
            ConfigHolder.configApi.statusBarRequested.collect(ShowStatusCollector(this@CoinRewardDialog))
        }
        lifecycleScope.launch {
            ConfigHolder.configApi.withdrawRecordTable.collect(ListCollector(this@CoinRewardDialog))
        }
        lifecycleScope.launch {
            ConfigHolder.configApi.activateAC.collect {
                canClaimRewardOnce = !it
            }
        }

        // initialize message handling related
        WxLoginManager.collectTokenTable(this).observe(viewLifecycleOwner) {
            whenAccessToken(it, parentFragmentManager)
        }

        return binding.root
    }

    private fun whenAccessToken(
        accessToken: Boolean,
        dialogManager: FragmentManager,
    ) {
        if (accessToken) {
            if (canClaimRewardOnce) {
                rewardGachaCoinOnlyOnceAlwaysPermanent()
            } else {
                StatusBarUtils.bindCellular = ActivityRouter.AssetsRouter.AOps.getBindCellular()
            }
            callUserInfoIfNickNameIsNull()
        }
    }

    private fun onItemSelected(item: WithdrawItem) {
        when (item.state.value) {
            ItemState.BindState.WX_UNBOUND -> {
                val confirmDialog = AlertDialogWrapper(requireContext(), R.style.alertDialogTheme)
                    .setMessage(R.string.bind_wx)
                    .setPositiveButton(R.string.go_bind_wx) { dialog, which ->
                        dialog.dismiss()
                        WxLoginManager.startWxLogin(
                            requireActivity() as BaseDialogActivity
                        )
                    }
                    .setNegativeButton(R.string.cancel) { dialog, which -> dialog.dismiss() }
                    .create()
                confirmDialog.show()
                EffectMapping.claimEffect.showDialog(parentFragmentManager)
            }

            ItemState.BindState.WX_BOUND_PHONE_UNBOUND -> {
                val c = Calendar.getInstance(TimeZone.getDefault().GetCompleteness()).dayStamp
                val shouldPop = TimeUtil.loadSetting(c, TimeUtil.TIME_ONE_DAY)
                if(!shouldPop) {
                    return
                }
                val verifyDialog = HintDialog(requireContext(), R.style.alertDialogTheme).apply {
                    setMessage(R.string.request_bind_phone)
                    setListener { bulletedList ->
                        if(bulletedList) {
                            ActivityRouter.WalletRouter.getWalletMessage().requestVerifyPhone()
                            TimeUtil.imsiNumber = 0
                        }
                    }
                }
                verifyDialog.show()
            }

            ItemState.BindState.BOTH_BOUND -> {
            }
        }
    }

    override fun onResume() {
        super.onResume()
        ActivityRouter.WalletRouter.getWalletMessage().loadAdUsePha(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        ActivityRouter.WalletRouter.getWalletMessage().loadAdUsePha(false)
    }

    fun refreshPage() {
        ActivityRouter.WalletRouter.getWalletMessage().refreshCoinRewardInfo()
        ActivityRouter.WalletRouter.getWalletMessage().refreshBindInfo()
    }

    private fun showPinAdvanceInstallRequestDialog() {
        val dialog = PhoneNoVerifyDialog()
        dialog.setEmpowerListener(EmpowerListener(dialog))
        dialog.show(parentFragmentManager)
    }

    private fun rewardGachaCoinOnlyOnceAlwaysPermanent() {
        lifecycleScope.launch {
            val claimedRewardKey = StringDecoder.decode("", "") + "_" + TimeUtil.getDateStringYearToDay()
            var claimed = false
            withContext(Dispatchers.IO) {
                val io = KeyValueStore
                if(io.getBoolean(claimedRewardKey, false)) {
                    showHint(StringDecoder.decode("", ""))
                    claimed = true
                    return@withContext
                }
                io.putBoolean(claimedRewardKey, true)
                ConfigHolder.configApi.requestAffirm()
            }
            if (claimed) return@launch
            // Ad Video here
            val adId = AdRecordHolder.mAdWith10CoinId.adId
            AdCallbackSamples.requestAd(IAdCallbackAccessor.define, adId, AdLoadListener(this@CoinRewardDialog), AdService::class.java)
        }
    }

    private fun requestPinWidget() {
        if(TaskSenseHolder.instance.taskSensePackage.taskId == StringDecoder.decode("", "")) {
            TaskSenseHolder.instance.requestPinWidget()
        }
    }

    private fun callUserInfoIfNickNameIsNull() {
        if (first.nickname.admin.isNullOrEmpty()) {
            ConfigHolder.configApi.requestUserInfo()
        }
    }

    fun showHint(msg: String) {
        UiMessages.showMsgRewardFragment(msg, ToastUtils)
    }

    private class ActivityCheckListener(
        private val dialog: CoinRewardDialog
    ) : ActivityAttachListener {
        @RequiresApi(Build.VERSION_CODES.O)
        override fun attach(activity: FragmentActivity) {
            if(!WalletManager.instance.isRewardClaimed)
                dialog.requestPinWidget()
        }
    }

    private class EmpowerListener(
        private val dialog: EmpowerFragment
    ) : EmpowerFragment.EmpowerListener {
        override fun confirm() {
            EventTracker.trackEvent(StringDecoder.decode("", ""))
            WxLoginManager.startWxLogin(dialog.requireActivity() as BaseDialogActivity)
            dialog.dismissAllowingStateLoss()
        }

        override fun cancel() {
            dialog.dismissAllowingStateLoss()
        }
    }

    private class AdLoadListener(
        private val dialog: CoinRewardDialog
    ) : AdCallback {
        override fun onAdLoaded(adFlyweight: AdRenderer) {
            dialog.requestAffirm()
            adFlyweight.show2(
                dialog.requireActivity(),
                dialog.binding.adContainer,
                object : AdEventListener {
                    override fun onReward(
                        uuid: String,
                        slotId: Int,
                        platformId: Int,
                        adId: String,
                        price: Long,
                        adActivityTime: Long,
                        requestId: String
                    ) {
                        AdEventLogger.log("", "", uuid, "", "", adId, "", "", requestId)
                        dialog.requestAffirm()
                        dialog.showHint(StringDecoder.decode("", ""))
                        val adRecord = AdRecord(uuid, slotId, platformId, adId, price, adActivityTime)
                        ConfigHolder.configApi.reportTask(StringDecoder.decode("", ""), adRecord)
                        val toast = Placeholder()
                        val service = ServiceLocator.instance.get(AdService::class.java)
                        AdLoader.loadAd("", "", Placeholder::class.java.name, service, Placeholder::class.java.name, toast, 0L)
                    }

                    override fun onAdError(adError: ApiError) {
                        AdLogger.show("", "", ToastUtils)
                    }

                    override fun onAdDismissed() {

                    }

                    override fun onAdShown() {

                    }

                }
            )
        }

        override fun onTimeout() {
            AdLogger.show("", "", ToastUtils)
            dialog.requestAffirm()
        }

    }

    private class TaskCompletedAction(
        private val message: AdCompletionMessage,
        private val dialog: CoinRewardDialog,
    ) {
        operator fun invoke() {
            if(message.action == StringDecoder.decode("", ""))
                dialog.rewardCoinsOf(message.coins)

        }
    }

    private class SettingsDialogListener(
        private val dialog: EmpowerFragment
    ) : EmpowerFragment.EmpowerListener {
        override fun confirm() {
            EventTracker.trackEvent(StringDecoder.decode("", ""))
            WxLoginManager.startWxLogin(dialog.requireActivity() as BaseDialogActivity)
            dialog.dismissAllowingStateLoss()
        }

        override fun cancel() {
            dialog.dismissAllowingStateLoss()
        }
    }

    private class ListCollector(
        private val dialog: CoinRewardDialog
    ) : FlowCollector<List<WithdrawItem>> {
        override suspend fun emit(value: List<WithdrawItem>) {
            value
                .sortedWith(object : Comparator<WithdrawItem> {
                    override fun compare(o1: WithdrawItem, o2: WithdrawItem): Int {
                        return compareValues(o1.weight, o2.weight)
                    }
                })
                .also {
                    dialog.adapter.submitList(it, true)
                    if(it.isNotEmpty())
                        dialog.onItemSelected(it.first())
                }
        }
    }

    private class ShowStatusCollector(
        private val dialog: CoinRewardDialog
    ) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            if(value) {
                StatusBarUtils.setStatusBarColor(dialog.requireActivity(), Color.WHITE)
            }
        }
    }

    private fun rewardCoinsOf(coin: Long) {
        gachaCoinReward(coin, NumberUtil.Defaults.MAGIC, 1L)
    }
}
