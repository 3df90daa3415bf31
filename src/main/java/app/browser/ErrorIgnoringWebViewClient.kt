/*
 * Turns off load-error handling by giving the base client's error hook an empty body.
 */
package app.browser

import webclient.BaseErrorWebViewClient
import android.webkit.WebView

class ErrorIgnoringWebViewClient: BaseErrorWebViewClient() {

    override fun onLoadError(
        view: WebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) {
        /* Ignore error */
    }
}
