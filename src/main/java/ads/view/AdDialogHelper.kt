/*
 * Shows a binding dialog fragment through a given fragment manager, tagging it with a string that
 * StringDecoder builds from two arguments.
 */
package ads.view

import androidx.fragment.app.FragmentManager
import app.ads.overlay.BindingDialogFragment
import app.util3.StringDecoder

/**
 * Shows [progressDialog] on [dialogManager], tagged with the string decoded
 * from [dialogFragmentTag] and [retentionFragmentTag].
 */
object AdDialogHelper {
    fun showAdDialog(
        adPlacementId: String,
        adPlacementIdPCOnly: String,
        adDialogFragmentManager: FragmentManager,
        dialogFragmentTag: String,
        retentionFragmentTag: String,
        progressDialog: BindingDialogFragment<*>,
        dialogManager: FragmentManager
    ) {
        // The tag is decoded anew on each call, then handed to the dialog's show together with the
        // hosting manager.
        progressDialog.show(
            dialogManager, StringDecoder.decode(dialogFragmentTag, retentionFragmentTag)
        )
    }
}
