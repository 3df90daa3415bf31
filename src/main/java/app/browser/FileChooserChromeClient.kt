/*
 * Connects a WebView to the app's picture selector. Page titles go to the optional
 * WebPageListener. Each file-input request from a page opens a single-image picker, and the chosen
 * image goes back through the WebView's file-path callback.
 */
package app.browser

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import app.network.PictureImageLoader
import app.picker.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import webclient.BaseWebChromeClient
import app.picker.SelectionModel as PictureSelectionBuilder
import app.picker.PictureSelector
import app.picker.callback.OnResultCallback

class FileChooserChromeClient(
    private val webPageListener: WebPageListener? = null,
    private val activity: FragmentActivity,
): BaseWebChromeClient() {

    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        webPageListener?.onWebPageTitleChanged(title)
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: WebChromeClient.FileChooserParams?
    ): Boolean {
        // Each call builds a new selector with selection mode 1, at most one item and the camera
        // option off.
        PictureSelector.create(activity).let {
            val builder = PictureSelectionBuilder(it, 1)
            // The image engine is set on the config class itself, so each call replaces it for
            // every selector.
            PictureSelectionConfig.imageEngine = PictureImageLoader()
            val config = builder.setMaxSelectNum(1)
            config.selectionConfig.isCamera = false
            config.forResult(
                object : OnResultCallback<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>?) {
                        // Only the first item's path is sent, parsed as a Uri. A null result sends
                        // nothing to the callback.
                        if (result?.get(0) != null) {
                            filePathCallback?.onReceiveValue(
                                arrayOf<Uri>(Uri.parse(result[0].path))
                            )
                        }
                    }

                    override fun onCancel() {
                        // Sending null tells WebView the chooser was cancelled, so the page can
                        // open a chooser again.
                        filePathCallback?.onReceiveValue(null)
                    }
                })
        }
        // Returning true tells WebView that this client will deliver the result through
        // filePathCallback.
        return true
    }
}
