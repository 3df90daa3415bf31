package ads

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.config.AppConfigManager
import app.config.BaseDialogActivity
import app.config.ResourceViewModel
import databinding.ActivityAdBinding
import app.dialog.LoadingDialog2
import app.util.ViewUtils
import statusbar.StatusBarUtils
import app.wallet.Placeholder
import app.ads.FirstTaskPlaceholder
import app.util3.StringDecoder
import ads.action.Analytics
import ads.flyweight.AdLoader as AdRenderer
import app.ad.callback.AdCallback
import app.ad.callback.AdLoader
import eventbus.EventBus
import eventbus.EventBusProvider
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.b.w.mobile.ui.core.R
import app.config.max

class Features : BaseDialogActivity() {

    private val adViewModel: ResourceViewModel by viewModels()
    private val binding by lazy { ActivityAdBinding.inflate(layoutInflater) }
    val loadingDialog by lazy { LoadingDialog2() }

    override fun pageName() = StringDecoder.decode("", "")

    override fun viewModel() = adViewModel

    override fun createBinding() = binding

    override fun initViews() {
        StatusBarUtils.setStatusBarVisible(this, true)
        createBinding().rateText.text = (AppConfigManager
                .settings.current.toFloat() /
                AppConfigManager
                    .settings.max).toString()
        createBinding().backButton.setOnClickListener { finish() }
        createBinding().skipButton.setOnClickListener { finish() }
        createBinding().hintView.showHintDialog()
        loadingDialog.show(supportFragmentManager, StringDecoder.decode("", ""))

        lifecycleScope.launch {
            delay(1000L)
            loadTopAd()
        }
        loadBottomAd()
    }

    fun loadTopAd() {
        // Size arguments are left at their defaults for this placement
        AdLoader.getInstance()
                .loadAd(1020, adFallOutCallback = object : AdCallback {
                    override fun onAdLoaded(adFlyweight: AdRenderer) {
                        adFlyweight.show(this@Features, createBinding().topAdContainer, null)
                        loadingDialog.dismissAllowingStateLoss()
                    }

                    override fun onTimeout() {
                        loadingDialog.dismissAllowingStateLoss()
                    }

                }, coroutineScope = lifecycleScope)
    }

    fun loadBottomAd() {
        Analytics.trackEvent(pageName() + StringDecoder.decode("", ""))
        AdLoader.getInstance()
                .loadAd(1040, resources.getDimension(R.dimen.bottom_ad_width).toInt(), 0, object : AdCallback {
                    override fun onAdLoaded(adFlyweight: AdRenderer) {
                        ViewUtils.setVisible(createBinding().bottomAdContainer)
                        adFlyweight.show(this@Features, createBinding().bottomAdContainer, null)
                    }

                    override fun onTimeout() {
                    }

                }, lifecycleScope)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusProvider.get(EventBus::class.java)
                .post(FirstTaskPlaceholder::class.java.name, FirstTaskPlaceholder(), 0L)
        EventBusProvider.get(EventBus::class.java)
                .post(Placeholder::class.java.name, Placeholder(), 0L)
    }
}
