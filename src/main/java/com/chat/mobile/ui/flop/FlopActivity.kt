/*
 * Activity on BaseDialogActivity that hands its base class a lazily inflated FrameBinding and an
 * activity-scoped ResourceViewModel, then, in initViews, offsets the child view by the status bar
 * height and adds a FlopFragment.
 */
package com.chat.mobile.ui.flop

import app.config.BaseDialogActivity
import app.config.ResourceViewModel
import statusbar.StatusBarUtils
import ZalneVex.FrameBinding
import app.flop.FlopFragment
import app.util3.StringDecoder
import android.widget.FrameLayout
import androidx.activity.viewModels

class FlopActivity: BaseDialogActivity() {

    private val viewModel by viewModels<ResourceViewModel>()
    /**
     * The synchronized lazy keeps a single inflated instance, so every createBinding() call
     * returns the same views.
     */
    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        FrameBinding.inflate(layoutInflater)
    }

    override fun pageName(): String {
        return StringDecoder.decode("", "")
    }

    override fun createBinding(): FrameBinding {
        return binding
    }

    override fun initViews() {
        StatusBarUtils.setStatusBarDarkMode(this, false)
        // Push the content below the status bar
        (createBinding().childBinding.layoutParams as FrameLayout.LayoutParams).setMargins(0, StatusBarUtils.getStatusBarHeight(this), 0, 0)
        createBinding().childBinding.refresh()

        // commitAllowingStateLoss lets this add go through even after state is saved, but the
        // transaction may then be lost on restore.
        supportFragmentManager.beginTransaction()
            .add(R.id.fragmentContainer, FlopFragment())
            .commitAllowingStateLoss()
    }



    override fun viewModel(): ResourceViewModel {
        return viewModel
    }


}
