/*
 * Callbacks for page start and finish, title changes and load errors.
 */
package app.browser

interface WebPageListener {

    fun onPageStarted(url: String?)

    fun onPageFinished(url: String?)

    fun onWebPageTitleChanged(title: String?)

    fun onError(e: Exception)
}
