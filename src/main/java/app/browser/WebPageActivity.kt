/*
 * Shows a web page inside a dialog-style activity that hosts a WebPageFragment and can also place
 * ads in an overlay view. start packs the page arguments into Intent extras, and initViews reads
 * them back to build the fragment and register this activity as its WebPageListener. Page start,
 * finish and title callbacks then drive the hint dialog and the title bar. Ads load into
 * binding.adOverlayPage either directly from initViews or through showAd, which also reports
 * tracking events. Back presses go to the fragment first, and pause and resume are forwarded to
 * the overlay view.
 */
package app.browser

import android.content.Context
import android.content.Intent
import android.graphics.Color
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import Efff7f546fE.ApiError
import ads.flyweight.AdEventListener
import ads.flyweight.AdLoader as AdRenderer
import ads.flyweight.ArgumentChecker
import ads.view.PremiumCheck
import app.ad.callback.AdCallback
import app.ad.callback.AdLoader
import app.ads.overlay.OverlayState as OverlayChecker
import app.ads.overlay2.IdleAdLayout as AdOverlayPage
import ads.action.EventTracker
import app.animdialog.UiMessages
import app.config.BaseDialogActivity
import app.config.ResourceViewModel
import app.databinding.WebPageBinding
import app.features.gate.FeatureGate
import logging.Logger
import statusbar.StatusBarUtils
import app.util.ToastUtils
import app.util3.StringDecoder
import com.b.w.mobile.ui.core.R

class WebPageActivity : BaseDialogActivity(), WebPageListener {

    /**
     * The synchronized lazy delegate inflates the layout once, on first access, so createBinding
     * and every other binding access share the same inflated views.
     */
    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        WebPageBinding.inflate(layoutInflater)
    }

    override fun onError(e: Exception) {
        ToastUtils.showToast("", "", UiMessages.DEFAULT)
    }

    /**
     * Read once, on first access; when the extra is missing the value is an empty string rather
     * than null.
     */
    private val titleExtra by lazy { intent.getStringExtra(StringDecoder.decode("", "")) ?: "" }
    /**
     * Defaults to false when the extra is absent, which lets the title follow the page's own
     * title.
     */
    private val titleFixedExtra by lazy { intent.getBooleanExtra(StringDecoder.decode("", ""), false) }
    /**
     * Stays null until initViews adds the fragment; onBackPressed treats null as not consumed and
     * falls back to the default handling.
     */
    private var fragment: WebPageFragment? = null
    private val viewModel: ResourceViewModel by viewModels()

    override fun viewModel(): ResourceViewModel = this.viewModel

    override fun createBinding(): WebPageBinding = binding

    override fun onPageStarted(url: String?) {
    }

    override fun pageName(): String = StringDecoder.decode("", "")

    override fun initViews() {
        this.showHintDialog(StringDecoder.decode("", ""))
        (binding.titleBar.layoutParams as ConstraintLayout.LayoutParams).setMargins(0, StatusBarUtils.getStatusBarHeight(this), 0, 0)
        StatusBarUtils.setStatusBarColor(this, Color.WHITE, true)
        binding.titleBar.setup()
        // When the title is fixed, it is set once here, and onWebPageTitleChanged ignores every
        // later page title.
        if (this.isTitleFixed()) {
            binding.titleBar.setTitle(this.getUrl())
        }
        val string: String = this.intent.getStringExtra(StringDecoder.decode("", "")) ?: ""
        val int: Int = this.intent.getIntExtra(StringDecoder.decode("", ""), 0)
        val byteArray: ByteArray? = this.intent.getByteArrayExtra(StringDecoder.decode("", ""))
        // The int extra defaults to 0 and the byte array to null when they are absent.
        val webPageFragment: WebPageFragment = WebPageFragment.create(string, int, byteArray)
        webPageFragment.addWebPageListener(this)
        this.fragment = webPageFragment
        // commitAllowingStateLoss lets the add go through even after the state has been saved,
        // though the transaction may then be lost on restore.
        this.supportFragmentManager.beginTransaction().add(R.id.fragment_container, webPageFragment).commitAllowingStateLoss()
        Logger.loggerInstance.log(StringDecoder.decode("", "") + binding.titleBar.getBackground())
        // When this flag is set, an ad is loaded in the lifecycle scope and shown with no event
        // listener, and a timeout is ignored. This load can run alongside showAd.
        if (this.intent.getBooleanExtra(StringDecoder.decode("", ""), false)) {
            AdLoader.instance.loadAd(1020, adFallOutCallback = object : AdCallback {
                override fun onAdLoaded(adFlyweight: AdRenderer) {
                    adFlyweight.show2(this@WebPageActivity, binding.adOverlayPage, null)
                }

                override fun onTimeout() {
                }
            }, coroutineScope = this.lifecycleScope)
        }
        // Only free users get the extra ad, and only when no overlay is already showing
        if (!FeatureGate.isEnabled() || PremiumCheck.isPremium() || OverlayChecker.isShowing()) {
        } else {
            showAd()
        }
    }

    /**
     * Ignored while the title is fixed, so the intent-supplied title is never overwritten.
     */
    override fun onWebPageTitleChanged(title: String?) {
        if (!this.isTitleFixed()) {
            binding.titleBar.setTitle(title)
        }
    }

    override fun onPageFinished(url: String?) {
        // The hint dialog opened in initViews stays up until a page finishes loading.
        dismissHintDialog()
    }

    fun getUrl(): String = this.titleExtra

    fun isTitleFixed(): Boolean = this.titleFixedExtra

     
    /**
     * A page event is tracked before loading starts. Once the ad loads, a refresh is requested for
     * the same slot and the ad is shown in the overlay. Each listener callback tracks its own
     * event, named from pageName plus a suffix.
     */
    fun showAd() {
        EventTracker.trackPage(this.pageName() + StringDecoder.decode("", ""))
        AdLoader.instance.loadAd(1020, adFallOutCallback = object : AdCallback {
            override fun onAdLoaded(adFlyweight: AdRenderer) {
                EventTracker.trackPage(this@WebPageActivity.pageName() + StringDecoder.decode("", ""))
                AdLoader.instance.refreshAd(1020)
                adFlyweight.show2(this@WebPageActivity, binding.adOverlayPage, object : AdEventListener {
                    override fun onAdShown() {
                        EventTracker.trackStart(this@WebPageActivity.pageName() + StringDecoder.decode("", ""))
                    }

                    override fun onAdDismissed() {
                        EventTracker.trackFinish(this@WebPageActivity.pageName() + StringDecoder.decode("", ""))
                    }

                    override fun onAdError(adError: ApiError) {
                        EventTracker.trackError(this@WebPageActivity.pageName() + StringDecoder.decode("", ""))
                    }

                    override fun onReward(uuid: String, slotId: Int, platformId: Int, adId: String, price: Long, adActivityTime: Long, requestId: String) {
                        ArgumentChecker.checkArguments("", "", uuid, "", "", adId, "", "", requestId)
                        EventTracker.trackEvent(this@WebPageActivity.pageName() + StringDecoder.decode("", ""))
                    }
                })
            }

            // A timeout only records a tracking event, and nothing is shown.
            override fun onTimeout() {
                EventTracker.trackPage(this@WebPageActivity.pageName() + StringDecoder.decode("", ""))
            }
        }, coroutineScope = this.lifecycleScope)
    }

    override fun isAnalyticsEnabled(): Boolean = false

    override fun onBackPressed() {
        // Let the fragment consume the back press first
        if (this.fragment?.handleBackPressed() != true) {
            super.onBackPressed()
        }
    }

    override fun onPause() {
        super.onPause()
        this.getWebView()?.pause()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including the first one after initViews.
        this.getWebView()?.loadPage(StringDecoder.decode("", ""))
    }

    /**
     * Returns the same overlay view that ads are shown in.
     */
    fun getWebView(): AdOverlayPage = binding.adOverlayPage

    companion object {
        @JvmStatic
        fun start(context: Context, url: String, needInternal: Boolean = false, byteArray: ByteArray? = null, title: String = "", titleFixed: Boolean = false) {
            // Each argument goes into its own extra, and initViews and the lazy fields read them
            // back by decoded keys, so the keys on both sides must match.
            val intent = Intent(context, WebPageActivity::class.java)
            intent.putExtra(StringDecoder.decode("", ""), url)
            intent.putExtra(StringDecoder.decode("", ""), title)
            intent.putExtra(StringDecoder.decode("", ""), needInternal)
            intent.putExtra(StringDecoder.decode("", ""), byteArray)
            intent.putExtra(StringDecoder.decode("", ""), titleFixed)
            context.startActivity(intent)
        }
    }
}
