/*
 * Connects a WebView's file-input requests and title changes to the app: title changes go to the
 * optional listener, and a file request opens a picker limited to one item with the camera turned
 * off. The picker's outcome reaches FileChooserCallback, which answers the WebView's callback with
 * either a one-element URI array or null.
 */
package app.jsbridge

import webclient.BaseWebChromeClient
import app.picker.SelectionModel as PictureSelectionBuilder
import app.picker.PictureSelector
import app.picker.callback.OnResultCallback
import app.browser.WebPageListener
import app.network.PictureImageLoader
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import app.picker.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia

class FileChooserClient(
    private val listener: WebPageListener? = null,
    private val activity: FragmentActivity
) : BaseWebChromeClient() {

    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        listener?.onWebPageTitleChanged(title)
    }

    // Opens a single-item picker and hands the chosen file back to the page.
    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: WebChromeClient.FileChooserParams?
    ): Boolean {
        val selection = PictureSelectionBuilder(PictureSelector.create(activity), 1)
        // The image engine is assigned on the config class, not on this selection, so it also
        // applies to pickers built later.
        PictureSelectionConfig.imageEngine = PictureImageLoader()
        val picture = selection.maxSelectNum(1)
        picture.selectionConfig.isCamera = false
        picture.forResult(FileChooserCallback(filePathCallback))
        // Returning true tells the WebView the request is being handled, so the callback must
        // later receive a value or null.
        return true
    }

    class FileChooserCallback(private val callback: ValueCallback<Array<Uri>>?) : OnResultCallback<LocalMedia?> {

        override fun onCancel() {
            callback?.onReceiveValue(null)
        }

        override fun onResult(result: ArrayList<LocalMedia?>?) {
            // A null list, an empty list or a null first item all go through onCancel, so the page
            // receives null instead of waiting.
            if (result.isNullOrEmpty() || result[0] == null) return onCancel()
            // Only the first item is used, and its path string is parsed into a URI unchanged.
            callback?.onReceiveValue(arrayOf(Uri.parse(result[0]!!.path)))
        }
    }
}
