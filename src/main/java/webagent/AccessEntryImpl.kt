package webagent

import android.webkit.WebView

// Calls into the page's scripts
class AccessEntryImpl(private val webView: WebView) {

    fun call(function: String) {
        webView.evaluateJavascript("javascript:$function()", null)
    }
}
