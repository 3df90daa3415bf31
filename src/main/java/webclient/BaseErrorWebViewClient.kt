package webclient

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Told when a page fails to load; by default the web view shows its own error page.
 */
open class BaseErrorWebViewClient : WebViewClient() {

    open fun onLoadError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {}

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        if (request?.isForMainFrame == true) {
            onLoadError(view, error?.errorCode ?: ERROR_UNKNOWN, error?.description?.toString(), request.url.toString())
        }
    }
}
