/*
 * Hosts a WebAgent-driven WebView in the fragment's layout, wiring in a file-chooser chrome
 * client, an ad-aware view client, an error client and a JavaScript bridge before loading a page.
 * The fragment passes itself as the WebPageListener to those clients and forwards each callback to
 * an optional outer listener, but only while resumed. controller is assigned only at the end of
 * initViews, so other methods check isInitialized first. Lifecycle events reach the agent's
 * lifeCycle after the fragment's own handling.
 */
package app.jsbridge

import app.databinding.FragmentWebBinding
import webagent.WebAgent
import app.browser.AdWebViewClient
import app.browser.ErrorIgnoringWebViewClient
import app.browser.WebPageListener
import app.config.BaseBindingFragment
import app.util3.StringDecoder
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.CallSuper

open class WebPageFragment : BaseBindingFragment<FragmentWebBinding>(), WebPageListener {
    lateinit var controller: WebAgent
    private var webPageListener: WebPageListener? = null

    override val screenName: String get() = StringDecoder.decode("", "")

    @CallSuper
    override fun initViews() {
        // Missing arguments give 0 through the elvis operator, and a missing key gives 0 from
        // getInt; AdWebViewClient receives the result.
        val smdl = arguments?.getInt(StringDecoder.decode("", "")) ?: 0
        // The two -1 values are MATCH_PARENT, so the WebView fills webContainer in both
        // directions.
        val c: WebAgent.Builder = WebAgent.with(this)
            .setWebParent(binding.webContainer, FrameLayout.LayoutParams(-1, -1))
            .prepare()
            .setWebChromeClient(FileChooserClient(this, requireActivity()))
            .setWebViewClient(AdWebViewClient(requireActivity(), smdl, this, binding.layout))
            .setErrorClient(ErrorIgnoringWebViewClient())
            .setSecurityLevel(WebAgent.SecurityLevel.STRICT_CHECK)
        c.addJavascriptInterface(StringDecoder.decode("", ""), UserInfoBridge())
        // ready().get().go(...) finishes building the agent and starts loading; controller counts
        // as initialized only after this assignment.
        this.controller = c.ready().get().go(StringDecoder.decode("", ""))
    }

    override fun isTrackingEnabled(): Boolean = false

    /**
     * Calls made before initViews completes are dropped without error, not queued.
     */
    fun putParam(key: String, value: Any) {
        if (this::controller.isInitialized) {
            controller.params.put(key, value)
        }
    }

    /**
     * Reports false until controller exists, then whatever the agent returns.
     */
    fun isReady(): Boolean = this::controller.isInitialized && controller.isReady()

    /**
     * Only one outer listener is held, so a second call replaces the first.
     */
    fun setWebPageListener(webPageListener: WebPageListener) {
        this.webPageListener = webPageListener
    }

    override fun onDestroy() {
        super.onDestroy()
        if (this::controller.isInitialized) {
            controller.lifeCycle.onDestroy()
        }
    }

    override fun onPause() {
        super.onPause()
        if (this::controller.isInitialized) {
            controller.lifeCycle.onPause()
        }
    }

    override fun onResume() {
        super.onResume()
        if (this::controller.isInitialized) {
            controller.lifeCycle.onResume()
        }
    }

    override fun onError(exception: Exception) {
        // Callbacks that arrive while the fragment is not resumed are dropped, not replayed later;
        // the next three methods follow the same rule.
        if (isResumed) {
            webPageListener?.onError(exception)
        }
    }

    override fun onPageStarted(url: String?) {
        if (isResumed) {
            webPageListener?.onPageStarted(url)
        }
    }

    override fun onPageFinished(url: String?) {
        if (isResumed) {
            webPageListener?.onPageFinished(url)
        }
    }

    override fun onWebPageTitleChanged(title: String?) {
        if (isResumed) {
            webPageListener?.onWebPageTitleChanged(title)
        }
    }

    @CallSuper
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentWebBinding.inflate(inflater, container, false)
}
