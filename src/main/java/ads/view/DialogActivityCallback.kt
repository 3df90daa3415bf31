/*
 * When attached, builds a callback from a decoded string and asks AdDialogHelper to show an ad
 * dialog using the host activity's support fragment manager.
 */
package ads.view

import app.config.AttachListener
import app.config.BaseBindingDialogFragment
import androidx.fragment.app.FragmentActivity
import app.util3.StringDecoder
import com.b.w.mobile.ui.core.createTaskFragment as createCallback

class DialogActivityCallback(private val fragment: BaseBindingDialogFragment<*>) : AttachListener {
    override fun attach(activity: FragmentActivity) {
        val callback = createCallback(StringDecoder.decode("", ""))
        // requireActivity throws IllegalStateException if the fragment has no host activity.
        val manager = fragment.requireActivity().supportFragmentManager
        AdDialogHelper.showAdDialog("", "", manager, "", "", callback, manager)
    }
}
