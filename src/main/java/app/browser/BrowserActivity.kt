/*
 * Hosts a WebPageFragment under a toolbar and reacts to its page events. initViews places the
 * toolbar below the status bar, reads launch extras, builds the fragment and registers this
 * activity as its listener before adding it, and can also load an ad. A hint dialog opened at
 * setup is dismissed when the page finishes, and title changes are copied to the toolbar. Back
 * presses go to the fragment first. The companion object builds the launch intent.
 */
package app.browser

import ads.flyweight.AdLoader as AdFlyweight
import android.content.Context
import android.content.Intent
import android.graphics.Color
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.ad.callback.AdCallback
import app.ad.callback.AdLoader
import app.config.BaseDialogActivity
import app.config.ResourceViewModel
import app.databinding.BrowserBinding
import logging.Logger
import logging.LogLevel as LogType
import statusbar.StatusBarUtils
import app.animdialog.AdLogger
import app.util3.Strings
import com.b.w.mobile.ui.core.R

/**
 * WebView容器Activity，通过[WebPageFragment]加载网页。
 */
class BrowserActivity : BaseDialogActivity(), WebPageListener {

    /**
     * Inflated once; every createBinding call returns this same instance, so the toolbar and
     * contentLayout always refer to one view tree.
     */
    private val binding: BrowserBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { BrowserBinding.inflate(layoutInflater) }

    private val viewModel: ResourceViewModel by viewModels()

    /**
     * Null until initViews runs; while it is null, onBackPressed falls back to super.
     */
    private var webFragment: WebPageFragment? = null

    override fun isAnalyticsEnabled(): Boolean {
        return false
    }

    override fun createBinding(): BrowserBinding {
        return binding
    }

    override fun pageName(): String {
        return Strings.decode("", "")
    }

    override fun viewModel(): ResourceViewModel {
        return viewModel
    }

    override fun initViews() {
        showHintDialog(Strings.decode("", ""))
        val layoutParams = createBinding().toolbar.layoutParams as ConstraintLayout.LayoutParams
        // A top margin equal to the status bar height keeps the toolbar from sitting under the
        // white status bar set below.
        layoutParams.setMargins(
            0, StatusBarUtils.getStatusBarHeight(this), 0, 0
        )
        StatusBarUtils.setStatusBarStyle(this, Color.WHITE, true)
        createBinding().toolbar.setup()
        // A missing url becomes an empty string and a missing id becomes 0, while byteArray may
        // stay null.
        val url = intent.getStringExtra(Strings.decode("", "")) ?: ""
        val id = intent.getIntExtra(Strings.decode("", ""), 0)
        val byteArray = intent.getByteArrayExtra(Strings.decode("", ""))
        // The listener is attached before the fragment is added, so the first page callbacks
        // already reach this activity.
        webFragment = WebPageFragment.create(url, id, byteArray).also {
            it.addWebPageListener(this@BrowserActivity)
        }
        // commitAllowingStateLoss lets the add run even after state has been saved, at the cost of
        // the transaction possibly not being restored.
        supportFragmentManager.beginTransaction().add(R.id.content_layout, webFragment!!)
            .commitAllowingStateLoss()
        Logger.log(Strings.decode("", "") + createBinding().toolbar.background)

        // The ad path runs only when this boolean extra is true (default false); the ad is shown
        // in the same contentLayout that holds the fragment, and a timeout is ignored.
        if (intent.getBooleanExtra(Strings.decode("", ""), false)) {
            AdLoader.getInstance().loadAd(1020, adFallOutCallback = object : AdCallback {
                override fun onAdLoaded(adFlyweight: AdFlyweight) {
                    adFlyweight.show(this@BrowserActivity, createBinding().contentLayout, null)
                }

                override fun onTimeout() {
                }
            }, coroutineScope = lifecycleScope)
        }
    }

    override fun onPageStarted(url: String?) {
    }

    override fun onWebPageTitleChanged(title: String?) {
        createBinding().toolbar.setTitle(title)
    }

    override fun onPageFinished(url: String?) {
        dismissHintDialog()
    }

    override fun onError(e: Exception) {
        AdLogger.logError(Strings.decode("", ""), Strings.decode("", ""), LogType.DEFAULT)
    }

    /**
     * Helper to simplify [BrowserActivity] params.
     */
    companion object LAUNCHER {
        /**
         * @param url a link to open by WebView.
         * @param needInternal whether an ad is loaded into the page.
         */
        @JvmStatic
        fun start(
            context: Context, url: String, needInternal: Boolean = false, byteArray: ByteArray? = null
        ) {
            context.startActivity(createIntent(context, url, needInternal, byteArray))
        }

        @JvmStatic
        fun createIntent(
            context: Context, url: String, needInternal: Boolean = false, byteArray: ByteArray? = null
        ): Intent {
            // createIntent writes no Int extra, so an intent built here leaves initViews with id
            // 0.
            val intent = Intent(context, BrowserActivity::class.java)
            intent.putExtra(Strings.decode("", ""), url)
            intent.putExtra(Strings.decode("", ""), needInternal)
            intent.putExtra(Strings.decode("", ""), byteArray)
            return intent
        }
    }

    override fun onBackPressed() {
        // 先交给网页处理回退，未处理时再关闭页面
        webFragment?.let {
            // The activity closes through super only when the fragment reports the back press as
            // unhandled.
            if (!it.handleBackPressed()) {
                super.onBackPressed()
            }
        } ?: super.onBackPressed()
    }
}
