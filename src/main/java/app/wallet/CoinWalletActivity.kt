package app.wallet

import app.ad.callback.AdCallback
import ads.AdEventListener
import ads.AdFlyweight
import ads.flyweight.ArgumentChecker as AdReporter
import Efff7f546fE.ApiError
import app.animdialog.AdLogger
import app.ads.overlay.AdLoader
import app.config.BaseDialogActivity
import app.config.BaseDialogActivity as BaseActivity
import app.dialog.LoadingDialog2
import app.reward.task.AdRecord
import app.task.TaskManager
import app.util.ToastUtils
import app.util3.StringDecoder
import ads.action.EventTracker
import ads.view.AdDialogHelper
import auth.WxLoginManager
import eventbus.EventBusProvider as EventBus
import eventbus.EventBus as RewardService
import databinding.ActivityBinding
import android.text.Html
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.b.w.mobile.ui.core.createCoinTaskFragment
import kotlinx.coroutines.launch
import app.wallet.Placeholder as RewardOverlay

class CoinWalletActivity : BaseDialogActivity() {

    val binding by lazy(ViewBindingInitializer(this))

    private class ViewBindingInitializer(private val activity: AppCompatActivity) :
        Function0<ActivityBinding> {
        override fun invoke(): ActivityBinding {
            return ActivityBinding.inflate(activity.layoutInflater)
        }
    }

    object PresenterFactory : Function0<LoadingDialog2> {
        override fun invoke() = LoadingDialog2()
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    private class AdLoadListener(private val activity: CoinWalletActivity) :
        AdCallback {
        override fun onAdLoaded(adFlyweight: AdFlyweight) {

            activity.hideLoading()
            val mContainer = activity.binding.adContainer

            adFlyweight.show2(activity, mContainer, object : AdEventListener {
                override fun onAdLoadFinished(
                    uuid: String,
                    slotId: Int,
                    platformId: Int,
                    adId: String,
                    price: Long,
                    adActivityTime: Long,
                    requestId: String
                ) {
                    AdReporter.report("", "", uuid, "", "", adId, "", "", requestId)

                    activity.hideLoading()

                    activity.showHintDialog(StringDecoder.decode("", ""))
                    TaskManager.instance.reportTask(
                        StringDecoder.decode("", ""),
                        AdRecord(
                            uuid,
                            slotId,
                            platformId,
                            adId,
                            price,
                            adActivityTime
                        )
                    )

                    val overlay = RewardOverlay()
                    val service = EventBus.instance.get(RewardService::class.java)
                    val name = RewardOverlay::class.java.name
                    AdLoader.loadAd("", "", name, service, name, overlay, 0L)

                }


                override fun onAdError(adError: ApiError) {
                    AdLogger.log("", "", ToastUtils)
                }

                override fun onAdClick() {

                }

                override fun onAdClose() {

                }


            })

        }

        override fun onTimeout() {

            AdLogger.log("", "", ToastUtils)
            activity.hideLoading()

        }

    }//end class AdLoadListener

    private class ViewModelFactoryProvider(private val activity: ComponentActivity) :
        Function0<ViewModelProvider.Factory> {
        override fun invoke(): ViewModelProvider.Factory {
            return activity.defaultViewModelProviderFactory
        }
    }

    private class ViewModelStoreProvider(private val activity: ComponentActivity) :
        Function0<ViewModelStore> {
        override fun invoke(): ViewModelStore {
            return activity.viewModelStore
        }
    }

    private class CreationExtrasProvider(
        private val extrasProducer: Function0<CreationExtras>?,
        private val activity: ComponentActivity
    ) : Function0<CreationExtras> {
        override fun invoke(): CreationExtras {
            return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
        }
    }

    @Suppress("DEPRECATION")
    val promptDialog = EmpowerFragment()
    fun showHintDialog(taskName: String) {

        promptDialog.setArguments(
            EmpowerFragment.buildArgs(
                title = "完成$taskName",
                message = Html.fromHtml(
                    "恭喜您成功完成$taskName 金币奖励已结算完成",
                ),
            )
        )
        promptDialog.setEmpowerListener(ConfirmDialogListener(promptDialog))
        supportFragmentManager.let {
            AdDialogHelper.showAdDialog("", "", it, StringDecoder.decode("", ""), promptDialog)
        }
    }

    private class ConfirmDialogListener(
        private val fragment: EmpowerFragment
    ) :
        EmpowerFragment.EmpowerListener {
        override fun confirm() {
            EventTracker.trackClick(StringDecoder.decode("", ""))
            WxLoginManager.startWxLogin(fragment.requireActivity() as BaseActivity)
            fragment.dismissAllowingStateLoss()
        }

        override fun cancel() {
            fragment.dismissAllowingStateLoss()
        }

    }

    private class DialogAdListener(
        private val activity: CoinWalletActivity,
        private val showWallet: Boolean
    ) :
        AdEventListener {
        override fun onAdLoadFinished(
            uuid: String,
            slotId: Int,
            platformId: Int,
            adId: String,
            price: Long,
            adActivityTime: Long,
            requestId: String
        ) {
            AdReporter.report("", "", uuid, "", "", adId, "", "", requestId)
            if (showWallet) {
                activity.showWalletDialog()
            }
        }

        override fun onAdError(adError: ApiError) {

        }

        override fun onAdClick() {

        }

        override fun onAdClose() {
            activity.promptDialog.dismissAllowingStateLoss()
        }

    }

    private fun showWalletDialog() {
    }

    private fun showCoinDialog(coinNum: Int) {
        lifecycleScope.launch {
            val fragment = createCoinTaskFragment(coinNum)
            supportFragmentManager.let {
                AdDialogHelper.showAdDialog("", "", it, "", "", fragment, it)
            }
        }
    }

}
