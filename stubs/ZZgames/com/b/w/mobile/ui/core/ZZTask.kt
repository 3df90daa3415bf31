package com.b.w.mobile.ui.core
// THROWAWAY (games helper, local only, never commit)
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ads.overlay.BindingDialogFragment
import databinding.ActivityHostBinding
class ZZTaskDialog : BindingDialogFragment<ActivityHostBinding>() {
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) = ActivityHostBinding.inflate(inflater, container, false)
    override fun setupViews() {}
    override fun getTrackingName() = "zz"
}
fun createTaskFragment(taskPosition: String, novice: Boolean = false): BindingDialogFragment<*> = ZZTaskDialog()
