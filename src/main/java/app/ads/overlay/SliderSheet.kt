/*
 * A full-height sheet that turns the wallet's current rate into a value through
 * TaskManagerImpl.calculate. It shows that value as text, as progress and in a formatted label.
 * The sheet cannot be dismissed by touching outside it or by cancelling.
 */
package app.ads.overlay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import app.config.BaseBindingDialogFragment
import app.task.TaskManagerImpl
import statusbar.StatusBarUtils
import app.util3.Strings
import app.wallet.WalletManager

class SliderSheet : BaseBindingDialogFragment<SliderSheetBinding>() {

    var onConfirm: () -> Unit = {}

    companion object {
        @JvmStatic
        fun newInstance(taskPosition: String = Strings.decrypt("", "")) = SliderSheet().apply {
            arguments = Bundle().apply {
                putString(Strings.decrypt("", ""), taskPosition)
            }
        }
    }

    override fun getHeight(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    override fun getTrackingName() = Strings.decrypt("", "")

    override fun setupViews() {
        // Together with isCancelable = false, this leaves the two buttons as the only way to close
        // the sheet.
        setCanceledOnTouchOutside(false)
        isCancelable = false
        val usdc = WalletManager.rateFlow.value
        val usdcValue = TaskManagerImpl.calculate(usdc)
        binding.valueView.text = usdcValue.toString()
        // The value is divided by 5 and the fraction is dropped, so 12.9 gives 2.58 and then a
        // progress of 2.
        binding.progressBar.progress = (usdcValue / 5).toInt()
        binding.labelView.text = String.format(Strings.decrypt("", ""), usdcValue)
        binding.cancelButton.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.confirmButton.setOnClickListener {
            // The sheet is dismissed before onConfirm runs, and the state-loss variant lets it
            // close even after state has been saved.
            dismissAllowingStateLoss()
            onConfirm()
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): SliderSheetBinding {
        return SliderSheetBinding.inflate(inflater, container, false)
    }

    override fun onResume() {
        super.onResume()
        // This is set again on every resume, so the status bar mode is restored when the user
        // returns to the sheet.
        StatusBarUtils.setStatusBarMode(requireActivity(), true)
    }
}
