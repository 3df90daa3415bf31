/*
 * Gives fragments a view-binding lifecycle with screen analytics. onCreateView stores the binding
 * built by the subclass's inflateBinding, and onViewCreated reports a view event before calling
 * initViews. onResume and onPause bracket a visible period, and resumeTimestamp carries its start
 * between them so its length can be sent on pause. The dialog helpers forward to the host only
 * when it is a BaseDialogActivity and otherwise do nothing.
 */
package app.config

import ads.action.Analytics
import app.util.AppContext
import app.util3.Strings
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class BaseBindingFragment<VB: ViewBinding> : Fragment() {

    /**
     * Set only in onCreateView, and reading it before then throws, which is why hideKeyboard
     * checks isInitialized first.
     */
    lateinit var binding: VB

    /**
     * Holds elapsedRealtime from the latest onResume, and onPause subtracts it: resumed at 10000
     * ms and paused at 12500 ms reports 2500. It stays 0 until the first resume.
     */
    var resumeTimestamp = 0L

    abstract val screenName: String

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    abstract fun initViews()

    open fun isTrackingEnabled(): Boolean = true

    open fun shouldHideStatusBar(): Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = inflateBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        
        if (isTrackingEnabled()) {
            Analytics.EventTracker.trackView(screenName + Strings.decrypt("", ""))
        }

        initViews()
    }

    override fun onResume() {
        super.onResume()
        
        // The secure flag is set or cleared on every resume, so the window follows the toggle's
        // value each time this fragment becomes active.
        if (AppContext.FeatureToggle.enabled) {
            requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        } else {
            requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }

        resumeTimestamp = SystemClock.elapsedRealtime()

        if (isTrackingEnabled()) {
            Analytics.EventTracker.trackResume(screenName + Strings.decrypt("", ""))
        }
    }

    override fun onPause() {
        super.onPause()

        if (isTrackingEnabled()) {
            val duration = SystemClock.elapsedRealtime() - resumeTimestamp
            Analytics.EventTracker.trackPause(screenName + Strings.decrypt("", ""), duration)
        }
    }

    fun hideKeyboard() {
        if (!this::binding.isInitialized) return
        // Does nothing when the fragment is detached and context is null.
        context?.run {
            val inputMethodManager = getSystemService(Strings.decrypt("", "")) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(binding.root.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    open fun onBindingCleared() {}


    fun notifyHostCleared() {
        (activity as? BaseDialogActivity)?.showProgressDialog()
    }

    /**
     * Uses requireActivity, so unlike notifyHostCleared and notifyHostHidden it throws when the
     * fragment is not attached.
     */
    public fun notifyHostShown() {
        (requireActivity() as? BaseDialogActivity)?.dismissHintDialog()
    }

    public fun notifyHostHidden() {
        (activity as? BaseDialogActivity)?.onHostHidden()
    }

    fun showHint(hintText: String = "") {
        (requireActivity() as? BaseDialogActivity)?.showHintDialog(hintText, requireActivity().supportFragmentManager)
    }

    fun showHintRes(hintTextRes: Int) {
        (requireActivity() as? BaseDialogActivity)?.showHintDialog(hintTextRes, requireActivity().supportFragmentManager)
    }

}
