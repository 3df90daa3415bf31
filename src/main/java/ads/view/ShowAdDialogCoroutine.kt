/*
 * Shows a cancelable dialog in the fragment's child manager, waits 200 ms, then loads an ad for
 * placement 1020 only when the current variant equals one of three decoded strings; each branch
 * makes the same call.
 */
package ads.view

import app.config.BaseBindingFragment
import app.ad.callback.AdLoader as AdManager
import androidx.lifecycle.lifecycleScope
import com.b.w.mobile.ui.core.createPromoDialog as createDialog
import com.b.w.mobile.ui.core.currentVariant
import kotlinx.coroutines.delay
import app.util3.StringDecoder

suspend fun BaseBindingFragment<*>.showAdDialogCoroutine() {

    val cancelableDialog = createDialog()
    // The dismiss listener is built around the same dialog it is attached to.
    cancelableDialog.setDismissListener2(DialogActivityCallback(cancelableDialog))

    cancelableDialog.show(
        childFragmentManager, StringDecoder.decode("", "")
    )

    delay(200)

    // Branches are compared in order and the first equal one runs; any other variant loads
    // nothing.
    when (currentVariant()) {
        StringDecoder.decode("", "") -> {
            AdManager.getInstance().loadAd(
                1020,
                adFallOutCallback = AdLoadDialogListener(this),
                coroutineScope = lifecycleScope
            )
        }

        StringDecoder.decode("", "") -> {
            AdManager.getInstance().loadAd(
                1020,
                adFallOutCallback = AdLoadDialogListener(this),
                coroutineScope = lifecycleScope
            )
        }

        StringDecoder.decode("", "") -> {
            AdManager.getInstance().loadAd(
                1020,
                adFallOutCallback = AdLoadDialogListener(this),
                coroutineScope = lifecycleScope
            )
        }

        else -> {}
    }


}
