/*
 * Hosts a web page inside a fragment through a WebAgent. initViews takes the url from the override
 * or the arguments, along with a load model and an optional byte payload. It builds the agent with
 * the chrome, view and error clients, registers any params as objects and then loads the page.
 * Lifecycle callbacks reach the agent only once it exists, and page events go to pageListener only
 * while the fragment is resumed.
 */
package app.browser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.CallSuper
import app.config.BaseBindingFragment
import app.util3.Strings
import webagent.AccessEntryImpl
import webagent.WebAgent
import databinding.FragmentWebBinding

open class WebPageFragment : BaseBindingFragment<FragmentWebBinding>(), WebPageListener {

    /**
     * Assigned only at the end of initViews, so notifyReady and shouldHideStatusBar, which skip
     * the isInitialized check, throw if called before then.
     */
    lateinit var agent: WebAgent

    /**
     * False until initViews has assigned agent, then whatever checkReady reports.
     */
    val ready get() = ::agent.isInitialized && agent.checkReady()

    /**
     * Holds a single listener; addWebPageListener replaces it rather than adding another.
     */
    @JvmField
    var pageListener: WebPageListener? = null

    override val screenName: String get() = Strings.decode("", "")

    @CallSuper
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentWebBinding {
        return FragmentWebBinding.inflate(inflater, container, false)
    }

    @CallSuper
    override fun initViews() {
        // The url override wins over the argument; with neither, link stays null and is passed to
        // load unchanged.
        val link = this.url ?: this.arguments?.getString(Strings.decode("", ""))
        // Falls back to 0 when there are no arguments, and Bundle.getInt also gives 0 for a
        // missing key.
        val loadModel = this.arguments?.getInt(Strings.decode("", "")) ?: 0
        val byteArray = this.arguments?.getByteArray(Strings.decode("", ""))

        // -1 is MATCH_PARENT, so the web view fills webContainer in both directions.
        val builder = WebAgent
            .with(this)
            .setParent(binding.webContainer, FrameLayout.LayoutParams(-1, -1))
            .useDefaults()
            .setChromeClient(FileChooserChromeClient(this, requireActivity()))
            .setViewClient(AdWebViewClient(requireActivity(), loadModel, this, binding.adContainer))
            .setErrorClient(ErrorIgnoringWebViewClient())
            .setSecurityLevel(WebAgent.SecurityLevel.STRICT_CHECK)

        // Params are registered before build; objects added after the page exists go through
        // addParam instead.
        this.params?.let {
            for ((k, v) in it) {
                builder.addObject(k, v)
            }
        }

        val loader = builder.build()
            .ready()

        // A byte payload selects loadWithData; otherwise the link is loaded plainly.
        val instance = if (byteArray != null) {
            loader.loadWithData(link, byteArray)
        } else {
            loader.load(link)
        }
        this.agent = instance
    }

    override fun onPause() {
        super.onPause()
        // Skips the call if initViews has not run or failed before assigning agent.
        if (::agent.isInitialized) {
            agent.webLifeCycle.onPause()
        }
    }

    override fun onResume() {
        super.onResume()
        if (::agent.isInitialized) {
            agent.webLifeCycle.onResume()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (::agent.isInitialized) {
            agent.webLifeCycle.onDestroy()
        }
    }

    /**
     * Subclasses override url and params; create builds the base class, so there they stay null.
     */
    open val url: String? get() = null

    open val params: Map<String, Any>? get() = null

    fun notifyReady() {
        (agent.accessEntry() as AccessEntryImpl).call("")
    }

    /**
     * Dropped silently while agent is unset.
     */
    fun addParam(key: String, value: Any) {
        if (::agent.isInitialized) {
            agent.objectRegistry.add(key, value)
        }
    }

    // True once the web view has history before the current page.
    override fun shouldHideStatusBar(): Boolean {
        val webView = agent.webHolder.webView
        val backForwardList = webView.copyBackForwardList()

        return backForwardList.currentIndex > 0
    }

    // Back goes through the page's history first; false once there is none
    fun handleBackPressed(): Boolean {
        // ready is checked first so shouldHideStatusBar never reads an unset agent.
        if (!ready || !shouldHideStatusBar()) return false
        agent.webHolder.webView.goBack()
        return true
    }

    fun addWebPageListener(pageListener: WebPageListener) {
        this.pageListener = pageListener
    }

    override fun onPageStarted(url: String?) {
        // Events arriving while the fragment is not resumed are discarded, not queued.
        if (isResumed) {
            pageListener?.onPageStarted(url)
        }
    }

    override fun onPageFinished(url: String?) {
        if (isResumed) {
            pageListener?.onPageFinished(url)
        }
    }

    override fun onError(e: Exception) {
        if (isResumed) {
            pageListener?.onError(e)
        }
    }

    override fun onWebPageTitleChanged(title: String?) {
        if (isResumed) {
            pageListener?.onWebPageTitleChanged(title)
        }
    }

    companion object {

        @JvmStatic
        fun create(url: String, loadModel: Int = 0, byteArray: ByteArray? = null): WebPageFragment {
            val fragment = WebPageFragment()
            // These arguments are the ones initViews reads back when the url override is null.
            fragment.arguments = Bundle().apply {
                putString(Strings.decode("", ""), url)
                putInt(Strings.decode("", ""), loadModel)
                putByteArray(Strings.decode("", ""), byteArray)
            }
            return fragment
        }
    }
}
