package app.wallet

import android.graphics.Color
import ads.action.EventTracker
import app.account2.ActionCallback
import app.ads.overlay.calculate
import app.ads.overlay2.textAnimator
import app.config.BaseDialogActivity
import app.launch.DeviceIntents
import app.animdialog.AdLogger
import events.CoinEvent
import statusbar.setStatusBarColor
import app.task.TaskManagerImpl
import app.util.ToastUtils
import app.util3.Strings
import auth.RewardTracker.WxLoginManager
import com.b.w.mobile.ui.core.currentVariant
import kotlinx.coroutines.flow.FlowCollector

class CoinTaskFragment {

    private fun onTaskCompleted(taskCompletedMessage: CoinEvent) {
        if (taskCompletedMessage.type == Strings.decode("", "")) {
            addCoinsOf(taskCompletedMessage.amount)
        }
    }

    inner class PromptDialogListener(private val empowerFragment: EmpowerFragment, private val fragment: CoinTaskFragment): EmpowerFragment.EmpowerListener{

        // Yes
        override fun confirm() {
            EventTracker.track(Strings.decode("", ""))
            WxLoginManager.startWxLogin(empowerFragment.requireActivity() as BaseDialogActivity)
            empowerFragment.dismissAllowingStateLoss()
        }

        // No
        override fun cancel() {
            empowerFragment.dismissAllowingStateLoss()
            val dialog = AdLoadingFragment().newInstance(1)
            dialog.listener = DialogConfirmListener(dialog, fragment)
            dialog.show(empowerFragment.requireActivity().supportFragmentManager, Strings.decode("", ""))
        }
    }

    inner class DialogConfirmListener(private val dialog: AdLoadingFragment, private val fragment: CoinTaskFragment): AdLoadingFragment.ActionListener{

        override fun onConfirm() {
            WxLoginManager.startWxLogin(dialog.requireActivity() as BaseDialogActivity)
            dialog.dismissAllowingStateLoss()
        }

        override fun cancel() {
            fragment.loadRewardAdOf(false)
            dialog.dismissAllowingStateLoss()
        }
    }

    inner class ActivityCallbackListener(private val fragment: CoinTaskFragment): ActionCallback {
        override fun onRetry() {

        }

        override fun onError() {

        }

        override fun onConfirm() {
            AdLogger.log(Strings.decode("", ""), Strings.decode("", ""), ToastUtils)
            DeviceIntents.launchSettings(fragment.requireActivity(), Strings.decode("", ""))
            WalletManager.ready = true
        }

        override fun onDismiss2() {
            AdLogger.log(Strings.decode("", ""), Strings.decode("", ""), ToastUtils)
            DeviceIntents.launchSettings(fragment.requireActivity(), Strings.decode("", ""))
            WalletManager.ready = true
        }

    }

    inner class CounterFlowCollector(private val fragment: CoinTaskFragment): FlowCollector<Int>{
        override suspend fun emit(value: Int) {
            if (fragment.binding.counterView.text.isEmpty()) {
                fragment.binding.counterView.text = (value / TaskManagerImpl.getRewardCallback().getValue()).toString()
            } else {
                val originalInt = fragment.binding.counterView.text.toString()
                fragment.binding.counterView.textAnimator(
                    (if (originalInt.contains(Strings.decode("", ""))) originalInt.replace(Strings.decode("", ""), Strings.decode("", "")) else originalInt)
                        .toFloat(), TaskManagerImpl.calculate(value), Strings.decode("", ""),
                    Strings.decode("", ""))
            }
        }
    }

    inner class ColorToggleCollector(private val fragment: CoinTaskFragment): FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            if (value) {
                fragment.requireActivity().setStatusBarColor(Color.parseColor(Strings.decode("", "")))
            }
        }
    }

    inner class ItemListCollector(private val fragment: CoinTaskFragment): FlowCollector<List<WithdrawItem>>{
        override suspend fun emit(value: List<WithdrawItem>) {
            val sortedList = value.sortedBy { withdrawItem -> withdrawItem.weight }
            fragment.adapter.setItems(
                sortedList, true
            )


            WalletManager.run {
                if (isAdEnabled()) {
                    if (!sortedList.isNullOrEmpty()) {
                        fragment.onItemSelected(sortedList.first())
                    }
                    if (currentVariant() != Strings.decode("", "")) {
                        clearAdEnabled()
                    }
                }
            }
        }
    }
}
