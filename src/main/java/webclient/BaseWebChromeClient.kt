package webclient

import android.webkit.WebChromeClient

// Base of the pages' chrome clients (titles, file inputs)
open class BaseWebChromeClient : WebChromeClient()
