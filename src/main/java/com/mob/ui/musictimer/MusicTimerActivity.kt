/*
 * Dialog-style activity that hands its view model and view binding to the base class, then places
 * a MusicTimerFragment in the layout container when views are initialized.
 */
package com.mob.ui.musictimer

import android.annotation.SuppressLint
import androidx.activity.viewModels
import app.config.BaseDialogActivity
import app.config.ResourceViewModel
import app.util3.Strings
import databinding.MusicTimerBinding
import com.b.w.mobile.ui.core.R

class MusicTimerActivity : BaseDialogActivity() {

    private val viewModelLazy: Lazy<ResourceViewModel> = viewModels()

    /**
     * Inflated once on first access, so createBinding and viewBinding share one binding instance.
     */
    private val bindingLazy: Lazy<MusicTimerBinding> = lazy {
        MusicTimerBinding.inflate(layoutInflater)
    }

    val viewModel: ResourceViewModel by viewModelLazy

    val viewBinding: MusicTimerBinding by bindingLazy

    override fun viewModel() = viewModel

    override fun createBinding() = viewBinding

    override fun pageName(): String =
        Strings.decode("", "")

    @SuppressLint("")
    override fun initViews() {
        // Each call adds another fragment; commitAllowingStateLoss lets the commit run after state
        // is saved, though it may be lost on restore.
        supportFragmentManager.beginTransaction()
            .add(R.id.keyDayMode, MusicTimerFragment())
            .commitAllowingStateLoss()
    }
}
