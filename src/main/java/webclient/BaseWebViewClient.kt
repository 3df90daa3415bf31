package webclient

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Base of the pages' web view clients: a failed main-frame load goes to the error client, if any.
 */
open class BaseWebViewClient : WebViewClient() {

    var errorClient: BaseErrorWebViewClient? = null

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        if (request?.isForMainFrame == true) {
            errorClient?.onLoadError(view, error?.errorCode ?: ERROR_UNKNOWN, error?.description?.toString(), request.url.toString())
        }
    }
}
