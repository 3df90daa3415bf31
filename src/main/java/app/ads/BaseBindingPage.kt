/*
 * Base for dialog pages backed by a view binding: subclasses load their data, and any page can set
 * FirstTaskManager's shared initialized flag.
 */
package app.ads

import androidx.viewbinding.ViewBinding
import app.config.BaseBindingDialogFragment

abstract class BaseBindingPage<VB : ViewBinding> : BaseBindingDialogFragment<VB>() {

    abstract fun initData()

    fun markInitialized() {
        FirstTaskManager.initialized = true
    }
}
