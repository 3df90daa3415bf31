/*
 * Hosts a WebView for a fragment in two steps. Builder only records options until ready, which
 * calls create to make the WebView, apply its settings, pick its clients, register script objects
 * and add it to the parent. ready returns a Loader, which loads the first URL and gives back the
 * agent. The agent and its WebLifeCycle share the destroyed flag, which onDestroy sets and
 * checkReady reads. Every call of ready builds a new WebView, so the builder's options must be set
 * before it.
 */
package webagent

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import webclient.BaseErrorWebViewClient
import webclient.BaseWebViewClient

/**
 * A web page inside a fragment: the web view, its clients, the objects its scripts can reach and
 * its lifecycle. Built with [with]; [Builder.ready] then loads the first page.
 */
class WebAgent private constructor(val webHolder: WebHolder) {

    /**
     * STRICT_CHECK turns off file and content access in create. DEFAULT_CHECK leaves the WebView's
     * own settings as they are.
     */
    enum class SecurityLevel { DEFAULT_CHECK, STRICT_CHECK }

    class WebHolder(val webView: WebView)

    // Objects the page's scripts reach by name
    class ObjectRegistry(private val webView: WebView) {
        @SuppressLint("JavascriptInterface")
        fun add(name: String, value: Any) = webView.addJavascriptInterface(value, name)

        /**
         * put is the same call as add. Note that the WebView API takes the object first and the
         * name second.
         */
        fun put(name: String, value: Any) = add(name, value)
    }

    /**
     * This flag is set only by onDestroy and never cleared, so once an agent is destroyed it stays
     * not ready.
     */
    private var destroyed = false

    val objectRegistry = ObjectRegistry(webHolder.webView)

    val webLifeCycle = WebLifeCycle()

    /**
     * The agent is ready only if it has not been destroyed and its view has a parent. A view built
     * without setParent reports false until something attaches it.
     */
    fun checkReady(): Boolean = !destroyed && webHolder.webView.parent != null

    fun accessEntry() = AccessEntryImpl(webHolder.webView)

    // Names the web-bridge page uses for the same members
    val params get() = objectRegistry
    val lifeCycle get() = webLifeCycle
    fun isReady() = checkReady()

    /**
     * This is an inner class so that onDestroy can write the owning agent's destroyed flag.
     */
    inner class WebLifeCycle {
        fun onPause() = webHolder.webView.onPause()

        fun onResume() = webHolder.webView.onResume()

        fun onDestroy() {
            // The view is removed from its parent before destroy is called. After onDestroy,
            // checkReady fails on both of its tests.
            destroyed = true
            (webHolder.webView.parent as? ViewGroup)?.removeView(webHolder.webView)
            webHolder.webView.destroy()
        }
    }

    class Builder internal constructor(private val fragment: Fragment) {
        private var parent: ViewGroup? = null
        private var layoutParams: ViewGroup.LayoutParams? = null
        private var defaults = false
        private var chromeClient: WebChromeClient? = null
        private var viewClient: WebViewClient? = null
        private var errorClient: BaseErrorWebViewClient? = null
        private var securityLevel = SecurityLevel.DEFAULT_CHECK
        /**
         * A LinkedHashMap registers objects in the order they were added. Adding the same name
         * again keeps the last value, in the name's first position.
         */
        private val objects = LinkedHashMap<String, Any>()

        fun setParent(parent: ViewGroup, layoutParams: ViewGroup.LayoutParams) = apply {
            this.parent = parent
            this.layoutParams = layoutParams
        }

        // Scripts and DOM storage on, as pages expect
        fun useDefaults() = apply { defaults = true }

        fun setChromeClient(client: WebChromeClient) = apply { chromeClient = client }

        fun setViewClient(client: WebViewClient) = apply { viewClient = client }

        fun setErrorClient(client: BaseErrorWebViewClient) = apply { errorClient = client }

        fun setSecurityLevel(level: SecurityLevel) = apply { securityLevel = level }

        fun addObject(name: String, value: Any) = apply { objects[name] = value }

        /**
         * build creates nothing and returns the same builder. Only ready creates the WebView.
         */
        fun build() = this

        fun ready() = Loader(create())

        // Names the web-bridge page uses for the same members
        fun setWebParent(parent: ViewGroup, layoutParams: ViewGroup.LayoutParams) = setParent(parent, layoutParams)
        fun prepare() = useDefaults()
        fun setWebChromeClient(client: WebChromeClient) = setChromeClient(client)
        fun setWebViewClient(client: WebViewClient) = setViewClient(client)
        fun addJavascriptInterface(name: String, value: Any) = addObject(name, value)

        @SuppressLint("SetJavaScriptEnabled")
        private fun create(): WebAgent {
            // requireContext throws an IllegalStateException if the fragment is not attached to a
            // context, so ready must run while it is attached.
            val webView = WebView(fragment.requireContext())
            webView.settings.apply {
                if (defaults) {
                    javaScriptEnabled = true
                    domStorageEnabled = true
                    loadWithOverviewMode = true
                    useWideViewPort = true
                }
                if (securityLevel == SecurityLevel.STRICT_CHECK) {
                    allowFileAccess = false
                    allowContentAccess = false
                }
            }
            (viewClient as? BaseWebViewClient)?.errorClient = errorClient
            // The view client wins over the error client, which wins over a plain client. For
            // example, with only setErrorClient called, the error client becomes the view client
            // and gets onReceivedError directly.
            webView.webViewClient = viewClient ?: errorClient ?: WebViewClient()
            chromeClient?.let { webView.webChromeClient = it }
            val agent = WebAgent(WebHolder(webView))
            // Objects are registered before any page loads, so the first page loaded through
            // Loader can reach them.
            objects.forEach { (name, value) -> agent.objectRegistry.add(name, value) }
            // Without setParent, the view is never attached. Without layout params, it fills its
            // parent, since -1 is MATCH_PARENT in both directions.
            parent?.addView(webView, layoutParams ?: ViewGroup.LayoutParams(-1, -1))
            return agent
        }
    }

    // Loads the first page into a built agent
    class Loader(private val agent: WebAgent) {
        fun load(url: String?): WebAgent {
            // A null URL is passed on as an empty string.
            agent.webHolder.webView.loadUrl(url.orEmpty())
            return agent
        }

        // A POST of the given body
        fun loadWithData(url: String?, data: ByteArray): WebAgent {
            // The bytes are sent as the body of a POST to the URL.
            agent.webHolder.webView.postUrl(url.orEmpty(), data)
            return agent
        }

        fun get() = this

        /**
         * go is another name for load and returns the same agent.
         */
        fun go(url: String?) = load(url)
    }

    companion object {
        /**
         * JvmStatic lets Java callers write WebAgent.with(fragment).
         */
        @JvmStatic
        fun with(fragment: Fragment) = Builder(fragment)
    }
}
