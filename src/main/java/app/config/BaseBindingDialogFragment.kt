package app.config

import ads.action.EventTracker
import android.animation.Animator
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.SystemClock
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import app.wallet.WalletItemCallback

abstract class BaseBindingDialogFragment<VB : ViewBinding> : DialogFragment() {

    lateinit var binding: VB

    var resumeTimestamp = 0L

    // Told the host activity when the dialog has been shown / dismissed
    var attachListener: AttachListener? = null
    var dismissListener: AttachListener? = null
    var closeDismissListener: AttachListener? = null

    // Told which wallet entry the dialog hands back
    open var delegate: WalletItemCallback? = null

    private var canceledOnTouchOutside = true

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    abstract fun setupViews()

    abstract fun getTrackingName(): String

    open val isTrackingEnabled: Boolean = true

    open fun getWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    open fun getHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    open fun getDimAmount(): Float = 0.6f

    open fun getGravity(): Int = Gravity.CENTER

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = inflateBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCanceledOnTouchOutside(canceledOnTouchOutside)
        if (isTrackingEnabled) {
            EventTracker.trackPage(getTrackingName())
        }
        setupViews()
        attachListener?.attach(requireActivity())
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(getWidth(), getHeight())
            setGravity(getGravity())
            setDimAmount(getDimAmount())
        }
    }

    override fun onResume() {
        super.onResume()
        resumeTimestamp = SystemClock.elapsedRealtime()
    }

    override fun onPause() {
        super.onPause()
        if (isTrackingEnabled) {
            EventTracker.trackPage(getTrackingName(), SystemClock.elapsedRealtime() - resumeTimestamp)
        }
    }

    // Looping animators of the view, cancelled when it goes; the latest first, so that none ends by starting another
    val viewAnimators = mutableListOf<Animator>()

    override fun onDestroyView() {
        viewAnimators.asReversed().forEach { it.cancel() }
        viewAnimators.clear()
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        activity?.let { dismissListener?.attach(it) }
    }

    // Loading dialogs are dismissed whether they were shown or not: one in no fragment manager (never shown, or
    // already gone) has nothing to dismiss; one just shown already has its manager and is dismissed
    @Suppress("DEPRECATION")
    override fun dismiss() {
        if (fragmentManager != null) super.dismiss()
    }

    @Suppress("DEPRECATION")
    override fun dismissAllowingStateLoss() {
        if (fragmentManager != null) super.dismissAllowingStateLoss()
    }

    fun setCanceledOnTouchOutside(cancel: Boolean) {
        canceledOnTouchOutside = cancel
        dialog?.setCanceledOnTouchOutside(cancel)
    }

    fun setDismissListener2(listener: AttachListener?) {
        dismissListener = listener
    }

    fun setCloseDismissListener2(listener: AttachListener?) {
        closeDismissListener = listener
    }

    // Loading dialog of the host activity, shown while an ad or a request is on its way
    fun requestDismissConfirm() {
        (activity as? BaseDialogActivity)?.showProgressDialog()
    }

    fun requestAffirm() {
        (activity as? BaseDialogActivity)?.dismissProgressDialog()
    }

    // Hint dialog of the host activity
    fun showHint(hintText: String = "") {
        (activity as? BaseDialogActivity)?.showHintDialog(hintText, requireActivity().supportFragmentManager)
    }

    fun requestClose() {
        (activity as? BaseDialogActivity)?.dismissHintDialog()
    }
}
