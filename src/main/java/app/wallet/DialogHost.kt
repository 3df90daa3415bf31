/*
 * Shows a bottom-anchored dialog with cancel and confirm buttons, where each tap logs an analytics
 * event and then calls the registered listener. The event name joins the dialog's tracking name
 * with a suffix per button. A listener can be set through the property or through setListener, and
 * if none is set, taps are only logged.
 */
package app.wallet

import app.databinding.EmpowerBinding
import ads.action.Analytics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import app.config.BaseBindingDialogFragment
import app.config.ResourceViewModel
import app.util3.Strings

class DialogHost : BaseBindingDialogFragment<
    EmpowerBinding,
    >() {
    // the property's own setter stands under another JVM name beside setListener() below
    @set:JvmName("assignListener")
    var listener: EmpowerListener? = null

    /**
     * The ViewModel is scoped to this dialog's own store, so it lives only as long as the dialog.
     */
    val viewModel by createViewModelLazy(
        ResourceViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
    )



    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = EmpowerBinding.inflate(inflater, container, false)

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getTrackingName(): String {
        return Strings.decrypt("", "")
    }

    /**
     * The handlers read the listener when a button is tapped, so a listener set after setupViews
     * still receives the calls.
     */
    override fun setupViews() {
        binding.apply{
            cancelButton.setOnClickListener {
                Analytics.trackEvent(getTrackingName()+Strings.decrypt("", ""))
                listener?.cancel()
            }
            confirmButton.setOnClickListener {
                Analytics.trackEvent(getTrackingName()+Strings.decrypt("", ""))
                listener?.confirm()
            }
        }
    }






    interface EmpowerListener {
        fun confirm()
        fun cancel()
    }


    /**
     * Replaces any listener set earlier, with the same effect as assigning the property.
     */
    fun setListener(onclickEmpowerListener: EmpowerListener) {
        listener = onclickEmpowerListener
    }
}
