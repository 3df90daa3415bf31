package com.mob.ui.musictimer

import android.annotation.SuppressLint
import androidx.activity.viewModels
import app.config.BaseDialogActivity
import app.config.ResourceViewModel
import app.util3.Strings
import databinding.MusicTimerBinding

class MusicTimerActivity : BaseDialogActivity() {

    private val viewModelLazy: Lazy<ResourceViewModel> = viewModels()

    private val bindingLazy: Lazy<MusicTimerBinding> = lazy {
        MusicTimerBinding.inflate(layoutInflater)
    }

    override val viewModel: ResourceViewModel by viewModelLazy

    override val viewBinding: MusicTimerBinding by bindingLazy

    override val scope: String
        get() = Strings.decode("", "")

    @SuppressLint("")
    override fun initView() {
        supportFragmentManager.beginTransaction()
            .add(R.id.keyDayMode, MusicTimerFragment())
            .commitAllowingStateLoss()
    }
}
