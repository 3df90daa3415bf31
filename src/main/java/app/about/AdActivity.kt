/*
 * Shows a dialog-style screen that requests ad slot 1020 as soon as its views are set up, renders
 * the loaded ad into the ad container, and logs each stage of the ad's life through EventTracker,
 * prefixed with moduleSection. Four buttons share one click handler, and each click logs and then
 * finishes the activity. The open button launches WebLauncher first, and the action button
 * launches AppContext.AppUtils first. The ad request is given lifecycleScope, which ties it to
 * this activity's lifecycle.
 */
package app.about

import Efff7f546fE.ApiError
import databinding.AdConfigurator
import statusbar.StatusBarUtils
import ads.action.EventTracker
import ads.flyweight.AdLoader as AdRenderer
import ads.flyweight.ArgumentChecker as AdReporter
import ads.flyweight.AdEventListener as LoaderListener
import app.ad.callback.AdCallback
import app.ad.callback.AdLoader
import app.config.BaseDialogActivity
import app.config.ResourceViewModel
import app.jsbridge.WebLauncher
import app.util.AppContext
import app.util3.StringDecoder
import android.graphics.Color
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope

class AdActivity : BaseDialogActivity(), View.OnClickListener {
    /**
     * Returned through viewModel() so the base dialog activity works with this screen's
     * ResourceViewModel.
     */
    private val viewModel: ResourceViewModel by viewModels()

    /**
     * 日志前缀
     */
    val moduleSection: String get() = StringDecoder.decode("", "")

    /**
     * The page name is the same prefix that every EventTracker call in this screen starts with.
     */
    override fun pageName() = moduleSection

    override fun viewModel(): ResourceViewModel = viewModel

    /**
     * 线程安全的viewBinding
     */
    val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // A single inflated instance is kept, so every createBinding() call returns the same
        // views; onClick relies on this when it compares the clicked view against them.
        AdConfigurator.inflate(layoutInflater)
    }

    /**
     * 内容视图
     */
    override fun createBinding(): AdConfigurator = binding

    override fun initViews() {
        StatusBarUtils.setStatusBarColor(this, Color.parseColor(StringDecoder.decode("", "")), true)

        // 获取系统状态栏高度
        val statusBarHeight = StatusBarUtils.getStatusBarHeight(this)

        // 顶部视图下移状态栏高度
        (createBinding().topBar.layoutParams as ConstraintLayout.LayoutParams).setMargins(0, statusBarHeight, 0, 0)

        createBinding().topBar.setup()

        // All four buttons send their clicks to onClick below.
        createBinding().closeButton.setOnClickListener(this)
        createBinding().openButton.setOnClickListener(this)
        createBinding().dismissButton.setOnClickListener(this)
        createBinding().actionButton.setOnClickListener(this)

        // The request is logged before loadAd, so it is recorded even if neither onAdLoaded nor
        // onTimeout is ever called.
        EventTracker.logRequest("$moduleSection${StringDecoder.decode("", "")}")

        // Exactly one of the callbacks below reports the outcome: onAdLoaded renders the ad, and
        // onTimeout only logs.
        AdLoader.instance.loadAd(1020, adFallOutCallback = object :
            AdCallback {

            /**
             * 广告加载成功
             */
            override fun onAdLoaded(adFlyweight: AdRenderer) {
                EventTracker.logLoad("$moduleSection${StringDecoder.decode("", "")}")
                // The ad is drawn into adContainer, and the listener reports shown, dismissed,
                // error and reward events.
                adFlyweight.show2(activity = this@AdActivity, parentView = createBinding().adContainer, object : LoaderListener {
                    /**
                     * 广告展示
                     */
                    override fun onAdShown() {
                        EventTracker.logShow("$moduleSection${StringDecoder.decode("", "")}")
                    }

                    /**
                     * 广告关闭
                     */
                    override fun onAdDismissed() {
                        EventTracker.logClose("$moduleSection${StringDecoder.decode("", "")}")
                    }

                    /**
                     * 广告错误
                     */
                    override fun onAdError(adError: ApiError) {
                        // An error is logged with logClose, the same call used for a dismissal.
                        EventTracker.logClose("$moduleSection${StringDecoder.decode("", "")}")
                    }

                    /**
                     * 广告曝光
                     */
                    override fun onReward(uuid: String, slotId: Int, platformId: Int, adId: String, price: Long, adActivityTime: Long, requestId: String) {
                        // Of the reward data, only uuid, adId and requestId are passed on, in the
                        // third, sixth and ninth positions.
                        AdReporter.report("", "", uuid, "", "", adId, "", "", requestId)
                        EventTracker.logImpression("$moduleSection${StringDecoder.decode("", "")}")
                    }

                })
            }

            /**
             * 广告加载超时
             */
            override fun onTimeout() {
                // A timeout is logged with logLoad, the same call a successful load uses.
                EventTracker.logLoad("$moduleSection${StringDecoder.decode("", "")}")
            }
        }, coroutineScope = lifecycleScope)
    }

    override fun onClick(v: View?) {
       // The clicked view is matched against the binding's views; a null view matches none of them
       // and does nothing.
       if (v == createBinding().closeButton) {
            EventTracker.logClick("$moduleSection${StringDecoder.decode("", "")}")
            finish()
        } else if (v == createBinding().openButton) {
           WebLauncher.open(this)
            EventTracker.logClick("$moduleSection${StringDecoder.decode("", "")}")
            finish()
        } else if (v == createBinding().dismissButton) {
            EventTracker.logClick("$moduleSection${StringDecoder.decode("", "")}")
            finish()
        } else if (v == createBinding().actionButton) {
            EventTracker.logClick("$moduleSection${StringDecoder.decode("", "")}")
            // The action button launches through AppContext.AppUtils before finishing, while the
            // dismiss and close buttons only log and finish.
            AppContext.AppUtils.launch(this)
            finish()
       }
   }

}
