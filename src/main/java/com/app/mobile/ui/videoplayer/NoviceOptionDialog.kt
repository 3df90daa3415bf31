package com.app.mobile.ui.videoplayer

import app.config.BaseBindingDialogFragment
import binding.LocalizedStrings
import app.util3.StringDecoder
import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * Shows a full-height dialog. Its close button dismisses it, and its confirm button only calls the
 * listener set through setNoviceOptListener.
 */
class NoviceOptionDialog : BaseBindingDialogFragment<LocalizedStrings>() {
    /**
     * Stays null until setNoviceOptListener runs, so confirm taps before that do nothing.
     */
    private var optListener: NoviceOptListener? = null

    interface NoviceOptListener {
        fun onConfirm()
    }

    override fun getTrackingName(): String = StringDecoder.decode("", "")
    override fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): LocalizedStrings {
        return LocalizedStrings.inflate(inflater, container, false)
    }

    override fun setupViews() {
        // dismissAllowingStateLoss does not throw if the dialog is dismissed after its state has
        // been saved.
        binding.closeButton.setOnClickListener { dismissAllowingStateLoss() }
        // Confirm does not dismiss the dialog, so the listener must do that if it is needed.
        binding.confirmButton.setOnClickListener { optListener?.onConfirm() }
    }

    fun setNoviceOptListener(iNoviceOptListener: NoviceOptListener) {
        optListener = iNoviceOptListener
    }
}
