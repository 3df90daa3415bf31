package app.browser

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import app.network.PictureImageLoader
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import webclient.BaseWebChromeClient
import picker.PictureSelectionBuilder
import picker.PictureSelector
import pickercallback.OnResultCallback

class FileChooserChromeClient(
    private val webPageListener: WebPageListener? = null,
    private val activity: FragmentActivity,
): BaseWebChromeClient() {

    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        webPageListener?.onReceivedTitle(title)
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: WebChromeClient.FileChooserParams?
    ): Boolean {
        PictureSelector.create(activity).let {
            val builder = PictureSelectionBuilder(it, 1)
            PictureSelectionConfig.Cvv9641Cvvv = PictureImageLoader()
            val config = builder.setMaxSelectNum(1)
            config.selectionConfig.Al9577lllAl = false
            config.forResult(
                object : OnResultCallback<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>?) {
                        if (result?.get(0) != null) {
                            filePathCallback?.onReceiveValue(
                                arrayOf<Uri>(Uri.parse(result[0].AAm7mmmm407()))
                            )
                        }
                    }

                    override fun onCancel() {
                        activity.finish()
                    }
                })
        }
        return true
    }
}
