package com.b.w.mobile.ui.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.ad.callback.AdLoader
import app.ads.overlay.BindingDialogFragment
import app.ads.overlay.CoinRewardDialog
import app.ads.overlay.CoinRewardDialog as LazyCoinRewardDialog
import app.ads.overlay.RewardAdDialog
import app.ads.overlay.RewardAdDialog2
import app.config.BaseBindingDialogFragment
import app.config.WalletBindingDialogFragment as BaseDialogFragment
import app.config.AttachListener as DismissListener
import app.daily.RewardDialogFragment2
import app.databinding.FloatingBannerBinding
import app.databinding.TimedOverlayBinding
import app.dialog.ProgressAltDialogFragment
import app.dialog.ProgressDialog
import app.dialog.ProgressDialog2
import app.dialog.ProgressDialogFragment
import app.dialog.ProgressSoundDialogFragment
import app.dialog.TransparentLoadingDialog
import app.about.AdActivity
import app.ads.AdRewardFragment
import app.ads.AdSplashDialog
import app.ads.AdPage as AltPopupDialog
import app.ads.RewardDialog as BonusPopupDialog
import app.ads.CountdownAdDialog
import app.calendar2.CountdownDialog
import app.ads.AdDialog as DefaultPopupDialog
import app.ads.RewardDialogFragment as PopupRewardDialog
import app.ads.RewardAdDialogFragment
import app.ads.SplashDialog
import app.events.AdEventSender as ServiceRegistry
import app.util.AppContext
import app.util.setGone
import app.util3.Strings
import app.variant.VariantConfig
import app.wallet.RewardAdDialog3 as AdBannerDialog
import app.wallet.CashDialog
import app.wallet.CashPromptDialog
import app.wallet.CoinTaskFragment
import app.wallet.RewardAdDialog3 as DefaultBannerDialog
import app.wallet.RewardAdDialog3
import app.wallet.RewardDialog
import app.wallet.RewardDialog2
import app.wallet.RewardDialogFragment
import app.wallet.WithdrawFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun createPromoDialog(): BaseBindingDialogFragment<*> {
    return when(uiVariant()){
        Strings.StringDecoder.decode("", "") -> {
            TransparentLoadingDialog()
        }

        Strings.StringDecoder.decode("", "") -> {
            ProgressDialog()
        }

        Strings.StringDecoder.decode("", "") -> {
            ProgressDialogFragment()
        }

        Strings.StringDecoder.decode("", "") -> {
            ProgressSoundDialogFragment()
        }

        Strings.StringDecoder.decode("", "") -> {
            ProgressAltDialogFragment()
        }

        Strings.StringDecoder.decode("", "") -> {
            ProgressDialog2()
        }

        else -> {
            ProgressSoundDialogFragment()
        }
    }
}

fun createCoinTaskFragment(coinNum:Int, taskPosition: String? = null): BindingDialogFragment<*> {
    return  when(rewardVariant()){

        Strings.StringDecoder.decode("", "") -> {
            RewardAdDialog2.newInstance(coinNum, taskPosition)
        }

        else -> {
            RewardAdDialog.newInstance(coinNum, taskPosition)
        }

    }
}

fun createTaskFragment(taskPosition: String, novice: Boolean = false): BindingDialogFragment<*> {
    return  when(rewardVariant()){

        Strings.StringDecoder.decode("", "") -> {
            CoinRewardDialog.newInstance(taskPosition, novice)
        }

        else -> {
            LazyCoinRewardDialog.newInstance(taskPosition, novice)
        }

    }
}

fun createBannerAd(): BaseDialogFragment<*>  {
    return  when(uiVariant()){

        Strings.StringDecoder.decode("", ""),
        Strings.StringDecoder.decode("", ""),
        Strings.StringDecoder.decode("", "") -> {
            RewardAdDialog3()
        }

        Strings.StringDecoder.decode("", "") -> {
            AdBannerDialog()
        }

        else -> DefaultBannerDialog()
    }
}

fun createNativeAd(): BaseDialogFragment<*> {
    return RewardDialog()
}

fun createPopupDialog(): BaseBindingDialogFragment<*> {
    return when(uiVariant()){

        Strings.StringDecoder.decode("", "") -> {
            RewardAdDialogFragment.newInstance(false)
        }

        Strings.StringDecoder.decode("", "") -> {
            SplashDialog()
        }

        Strings.StringDecoder.decode("", "") -> {
            PopupRewardDialog()
        }

        Strings.StringDecoder.decode("", "") -> {
            DefaultPopupDialog()
        }

        Strings.StringDecoder.decode("", "") -> {
            BonusPopupDialog()
        }

        Strings.StringDecoder.decode("", "") -> {
            AdSplashDialog()
        }

        else ->
            if (AppContext.context!!.packageName == Strings.StringDecoder.decode("", "")){
                AltPopupDialog()
            }else{
                DefaultPopupDialog()
            }
    }
}

fun createEmptyFragment(): BaseBindingDialogFragment<*>{
    return RewardDialogFragment2()
}

fun createCashOutFragment(cashNum: String?): BaseBindingDialogFragment<*> {
    return  when(uiVariant()){

        Strings.StringDecoder.decode("", "") -> {
            CashPromptDialog.newInstance(cashNum)
        }

        Strings.StringDecoder.decode("", "") -> {
            CashPromptDialog.newInstance(cashNum)
        }

        Strings.StringDecoder.decode("", "") -> {
            CashPromptDialog.newInstance(cashNum)
        }

        Strings.StringDecoder.decode("", "") -> {
            CashDialog.newInstance(cashNum)
        }

        else -> {
            RewardDialogFragment.newInstance(cashNum)
        }

    }
}

fun dpToPx(context: Context, scale: Float): Int {
    return (scale * context.resources.displayMetrics.density + 0.5f).toInt()
}

// Each accessor reads the currently configured variant key.
fun uiVariant(): String? {
    ServiceRegistry.getInstance().config()
    return VariantConfig.variant()
}

fun rewardVariant(): String? {
    ServiceRegistry.getInstance().config()
    return VariantConfig.variant()
}

fun appVariant(): String? {
    ServiceRegistry.getInstance().config()
    return VariantConfig.variant()
}

fun layoutVariant(): String? {
    ServiceRegistry.getInstance().config()
    return VariantConfig.variant()
}

fun themeVariant(): String? {
    ServiceRegistry.getInstance().config()
    return VariantConfig.variant()
}

fun surveyVariant(): String? {
    ServiceRegistry.getInstance().config()
    return VariantConfig.variant()
}

fun styleVariant(): String? {
    ServiceRegistry.getInstance().config()
    return VariantConfig.variant()
}

fun skinVariant(): String? {
    ServiceRegistry.getInstance().config()
    return VariantConfig.variant()
}

fun flavorVariant(): String? {
    ServiceRegistry.getInstance().config()
    return VariantConfig.variant()
}

fun screenVariant(): String? {
    ServiceRegistry.getInstance().config()
    return VariantConfig.variant()
}

fun showFloatingBanner(activity: Activity){
    kotlinx.coroutines.GlobalScope.launch(Dispatchers.Main) {
        delay(1000)
        val contentFrameLayout = activity.window.decorView
        if (contentFrameLayout !is FrameLayout)return@launch
        try {
            val binding = FloatingBannerBinding.inflate(LayoutInflater.from(activity))
            binding.root.layoutParams = FrameLayout.LayoutParams(
                activity.resources.getDimension(R.dimen.Ef7fEf123ff).toInt(),
                activity.resources.getDimension(R.dimen.E3nn791nEnn).toInt()
            ).apply {
                gravity = Gravity.CENTER_HORIZONTAL
                topMargin = activity.resources.getDimension(R.dimen.EE1129rrrrr).toInt()
            }
            contentFrameLayout.addView(binding.root)
            delay(3000)
            binding.root.setGone()
        }catch (e:Throwable){
        }
    }
}

fun showTimedOverlay(activity: Activity){
    kotlinx.coroutines.GlobalScope.launch(Dispatchers.Main) {
        delay(1000)
        val contentFrameLayout = activity.window.decorView
        if (contentFrameLayout !is FrameLayout)return@launch
        when (rewardVariant()){
            Strings.StringDecoder.decode("", "") ->{
                val rootView = TextView(activity)
                rootView.layoutParams = FrameLayout.LayoutParams(
                    dpToPx(activity, 246f),
                    dpToPx(activity, 67f)
                ).apply {
                    gravity = Gravity.CENTER_HORIZONTAL
                    topMargin = dpToPx(activity, 100f)
                    val pd = dpToPx(activity, 10f)
                    rootView.setPadding(pd,pd,pd,pd)
                }
                rootView.setTextColor(Color.WHITE)
                rootView.gravity = Gravity.CENTER
                rootView.text = Strings.StringDecoder.decode("", "")
                rootView.textSize = 16f
                rootView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.II9601vvvvv, 0, 0, 0)
                rootView.compoundDrawablePadding = dpToPx(activity, 10f)
                rootView.setBackgroundResource(R.drawable.A610kkAk9kk)
                rootView.visibility = View.VISIBLE
                contentFrameLayout.addView(rootView)
                delay(3000)
                rootView.setGone()
            }
            else ->{
                try {
                    val binding = TimedOverlayBinding.inflate(LayoutInflater.from(activity))
                    binding.root.layoutParams = FrameLayout.LayoutParams(
                        activity.resources.getDimension(R.dimen.Ef7fEf123ff).toInt(),
                        activity.resources.getDimension(R.dimen.E3nn791nEnn).toInt()
                    ).apply {
                        gravity = Gravity.CENTER_HORIZONTAL
                        topMargin = activity.resources.getDimension(R.dimen.EE1129rrrrr).toInt()
                    }
                    contentFrameLayout.addView(binding.root)
                    delay(3000)
                    binding.root.setGone()
                }catch (e:Throwable){
                }
            }
        }
    }
}

fun createSurveyFragment(isNovice:Boolean = false): BaseBindingDialogFragment<*> {
    return  when (surveyVariant()) {

        Strings.StringDecoder.decode("", "") -> {
            RewardDialog2.newInstance(isNovice)
        }

        Strings.StringDecoder.decode("", "") -> {
            RewardDialog2.newInstance(isNovice)
        }

        Strings.StringDecoder.decode("", "") -> {
            RewardDialog2.newInstance(isNovice)
        }

        Strings.StringDecoder.decode("", "") -> {
            CoinTaskFragment()
        }

        Strings.StringDecoder.decode("", "") -> {
            WithdrawFragment()
        }

        else -> {
            CoinTaskFragment()
        }
    }
}
fun showAdDialog(fragmentManager: FragmentManager, activity: FragmentActivity, adView: ViewGroup, onDialogCloseDismissListener: DismissListener? = null){
    when (uiVariant()){
        Strings.StringDecoder.decode("", ""),
        Strings.StringDecoder.decode("", ""),
        Strings.StringDecoder.decode("", "") -> {
            AdLoader.instance.refreshAd(2001)
            AdLoader.instance.refreshAd(1022)
            activity.lifecycleScope.launch {
                createPopupDialog().show(fragmentManager, Strings.StringDecoder.decode("", ""))
            }
        }
        Strings.StringDecoder.decode("", "") -> {
            AdLoader.instance.refreshAd(2002)
            activity.lifecycleScope.launch {
                createPopupDialog().show(fragmentManager, Strings.StringDecoder.decode("", ""))
            }
        }
        Strings.StringDecoder.decode("", "") -> {
            AdLoader.instance.refreshAd(2002)
            activity.lifecycleScope.launch {
                createPopupDialog().show(fragmentManager, Strings.StringDecoder.decode("", ""))
            }
        }
        Strings.StringDecoder.decode("", "") ->{
            AdLoader.instance.refreshAd(2006)
            val dialog = createPopupDialog()
            dialog.setCloseDismissListener2(onDialogCloseDismissListener)
            dialog.show(fragmentManager, Strings.StringDecoder.decode("", ""))
        }
        Strings.StringDecoder.decode("", "") -> {
            AdLoader.instance.refreshAd(1023)
            activity.lifecycleScope.launch {
                delay(5000)
                AdLoader.instance.refreshAd(2002)
            }
            val dialog = createPopupDialog()
            dialog.setCloseDismissListener2(onDialogCloseDismissListener)
            dialog.show(fragmentManager, Strings.StringDecoder.decode("", ""))
        }
        else -> {
            AdLoader.instance.refreshAd(2001)
            AdLoader.instance.refreshAd(1022)
            val dialog = createPopupDialog()
            dialog.setCloseDismissListener2(onDialogCloseDismissListener)
            dialog.show(fragmentManager, Strings.StringDecoder.decode("", ""))}
    }
}
fun showVariantDialog(activity: FragmentActivity){
    when (uiVariant()){
        Strings.StringDecoder.decode("", "") -> {
            val dialogFragment: BaseBindingDialogFragment<*> = RewardAdDialogFragment.newInstance(true)
            dialogFragment.show(activity.supportFragmentManager, Strings.StringDecoder.decode("", ""))

        }
        Strings.StringDecoder.decode("", ""),
        Strings.StringDecoder.decode("", "") -> {
            activity.startActivity(Intent(activity, AdActivity::class.java))
        }
        Strings.StringDecoder.decode("", "") -> {
            val dialogFragment: BaseBindingDialogFragment<*> = CountdownAdDialog()
            dialogFragment.show(activity.supportFragmentManager, Strings.StringDecoder.decode("", ""))
        }
        Strings.StringDecoder.decode("", "") -> {
            val dialogFragment: BaseBindingDialogFragment<*> = CountdownDialog()
            dialogFragment.show(activity.supportFragmentManager, Strings.StringDecoder.decode("", ""))
        }
        Strings.StringDecoder.decode("", "") -> {
            val dialogFragment: BaseBindingDialogFragment<*> = AdRewardFragment()
            dialogFragment.show(activity.supportFragmentManager, Strings.StringDecoder.decode("", ""))
        }
        else -> {
            val dialogFragment: BaseBindingDialogFragment<*> = CountdownAdDialog()
            dialogFragment.show(activity.supportFragmentManager, Strings.StringDecoder.decode("", ""))
        }
    }
}
