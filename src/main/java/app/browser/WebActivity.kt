/*
 * Hosts a web page in a fragment under a title bar, and may show an ad over the web view.
 * Launcher.start packs the URL, title and flags into Intent extras, and initViews reads them back
 * to build the fragment and register this activity as its WebPageListener. The fragment's
 * callbacks then drive the rest: dismissing the loading hint dialog, updating the title and
 * showing errors. The back key goes to the fragment first and only falls through to the activity
 * when the fragment does not consume it.
 */
package app.browser

import ads.flyweight.AdEventListener
import ads.flyweight.AdLoader as AdFlyweight
import ads.flyweight.ArgumentChecker as AdReporter
import ads.view.PremiumCheck
import android.content.Context
import android.content.Intent
import android.graphics.Color
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.ad.callback.AdCallback
import app.ad.callback.AdLoader
import app.ads.overlay.OverlayState
import app.config.BaseDialogActivity
import app.config.ResourceViewModel
import app.util.ToastUtils
import app.util3.Strings
import app.settings.Clock
import com.b.w.mobile.ui.core.R
import databinding.WebBinding
import Efff7f546fE.ApiError
import logging.Logger as Logging
import app.events.AdEventSender as ServiceRegistry
import statusbar.StatusBarUtils
import logging.LogLevel as ToastStyle
import ads.action.EventTracker

class WebActivity : BaseDialogActivity(), WebPageListener {

    val viewModel by viewModels<ResourceViewModel>()
    /**
     * One binding instance is created lazily and returned from createBinding, so the base class
     * and initViews work on the same inflated layout.
     */
    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { WebBinding.inflate(layoutInflater) }
    /**
     * Stays null until initViews runs; the safe call in onBackPressed lets a back press before
     * that fall through to the default behaviour.
     */
    private var fragment: WebPageFragment? = null

    override fun createBinding(): WebBinding = binding

    override fun viewModel() = viewModel

    companion object Launcher {
        /**
         * With the default arguments the title is empty and not fixed, so the title bar follows
         * titles reported by the web page.
         */
        @JvmStatic
        fun start(
            context: Context,
            url: String,
            needInternal: Boolean = false,
            byteArray: ByteArray? = null,
            title: String = "",
            titleFixed: Boolean = false
        ) {
            Intent(context, WebActivity::class.java).apply {
                putExtra(Strings.decode("", ""), url)
                putExtra(Strings.decode("", ""), title)
                putExtra(Strings.decode("", ""), needInternal)
                putExtra(Strings.decode("", ""), byteArray)
                putExtra(Strings.decode("", ""), titleFixed)
            }.run(context::startActivity)
        }
    }

    override fun initViews() {
        // The hint dialog stays up until onPageFinished reports a finished load.
        showHintDialog(Strings.decode("", ""))

        (binding.titleBar.layoutParams as ConstraintLayout.LayoutParams)
            .setMargins(0, StatusBarUtils.getStatusBarHeight(this), 0, 0)
        StatusBarUtils.setStatusBarColor(this, Color.WHITE, true)
        binding.titleBar.setup()
        // When the title is fixed, it is set once from the extra here, and onWebPageTitleChanged
        // ignores later page titles.
        if (isTitleFixed) {
            binding.titleBar.setTitle(pageTitle)
        }
        // A missing URL extra becomes an empty string, a missing int extra becomes 0, and the byte
        // array may be null.
        fragment = WebPageFragment.create(
            url = intent.getStringExtra(Strings.decode("", "")).orEmpty(),
            loadModel = intent.getIntExtra(Strings.decode("", ""), 0),
            byteArray = intent.getByteArrayExtra(Strings.decode("", ""))
        ).also {
            // Registering here routes the fragment's page start, finish, error and title callbacks
            // to this activity.
            it.addWebPageListener(this)
        }
        // commitAllowingStateLoss lets the add go through even after state has been saved, at the
        // cost that this transaction may not survive a state restore.
        supportFragmentManager.beginTransaction()
            .apply {
                add(R.id.fragment_container, fragment!!)
            }
            .commitAllowingStateLoss()

        Logging.log(Strings.decode("", "") + binding.titleBar.background)

        ServiceRegistry.getInstance().sendEvent()
        // An ad is requested only when all three checks pass; for example, a premium user never
        // triggers loadAd.
        if (Clock.isEnabled() && !PremiumCheck.isPremium() && !OverlayState.isActive()) {
            loadAd()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one right after initViews.
        webView?.loadPage(Strings.decode("", ""))
    }

    override fun onPause() {
        super.onPause()
        webView?.pause()
    }

    override fun onPageStarted(url: String?) {
    }

    override fun onPageFinished(url: String?) {
        dismissHintDialog()
    }

    override fun onError(ex: Exception) {
        ToastUtils.showSlideUpError("", "", ToastStyle.DEFAULT)
    }

    override fun onWebPageTitleChanged(title: String?) {
        if (!isTitleFixed) binding.titleBar.setTitle(title)
    }

    /**
     * Read from the intent once, on first access; a missing extra gives an empty title.
     */
    private val titleExtra by lazy {
        intent.getStringExtra(Strings.decode("", "")) ?: ""
    }

    private val titleFixedExtra by lazy {
        intent.getBooleanExtra(Strings.decode("", ""), false)
    }

    val pageTitle get() = titleExtra

    val isTitleFixed get() = titleFixedExtra

    val webView get() = binding.webView

    override fun isAnalyticsEnabled() = false
    override fun pageName(): String = Strings.decode("", "")

    /**
     * Tracks the request, then asks for slot 1020 within lifecycleScope, so pending work is
     * cancelled when the activity's lifecycle ends. A loaded ad is shown over the web view, and
     * each show event is tracked under this page's name.
     */
    fun loadAd() {
        EventTracker.trackPage(pageName() + Strings.decode("", ""))
        AdLoader.getInstance().loadAd(
            slotId = 1020,
            adFallOutCallback = object : AdCallback {
                override fun onAdLoaded(adFlyweight: AdFlyweight) {
                    EventTracker.trackPage(pageName() + Strings.decode("", ""))
                    // Refreshes the same slot id that was just loaded.
                    AdLoader.getInstance().refreshAd(1020)
                    adFlyweight.show2(
                        activity = this@WebActivity,
                        parentView = binding.webView,
                        flyweightShowCallback = object : AdEventListener {
                            override fun onAdShown() {
                                EventTracker.trackStart(pageName() + Strings.decode("", ""))
                            }

                            override fun onAdDismissed() {
                                EventTracker.trackFinish(pageName() + Strings.decode("", ""))
                            }

                            override fun onReward(
                                uuid: String,
                                slotId: Int,
                                platformId: Int,
                                adId: String,
                                price: Long,
                                adActivityTime: Long,
                                requestId: String
                            ) {
                                // Of the reward values, only uuid, adId and requestId are passed
                                // to the reporter.
                                AdReporter.report("", "", uuid, "", "", adId, "", "", requestId)
                                EventTracker.trackClick(pageName() + Strings.decode("", ""))
                            }

                            override fun onAdError(adError: ApiError) {
                                EventTracker.trackEvent(pageName() + Strings.decode("", ""))
                            }
                        }
                    )
                }

                // On timeout the event is only tracked and no ad is shown.
                override fun onTimeout() {
                    EventTracker.trackPage(pageName() + Strings.decode("", ""))
                }

            },
            coroutineScope = lifecycleScope,
        )
    }

    override fun onBackPressed() {
        // Comparing with true covers both a null fragment and a fragment that did not handle the
        // press.
        if (fragment?.handleBackPressed() != true) {
            super.onBackPressed()
        }
    }
}
