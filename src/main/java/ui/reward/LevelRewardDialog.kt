/*
 * Shows a dialog built from DialogLevelRewardBinding that a back press or an outside tap cannot
 * cancel, while its close button dismisses it.
 */
package ui.reward

import android.view.LayoutInflater
import android.view.ViewGroup
import app.config.BaseBindingDialogFragment
import app.util3.Strings.StringDecoder
import databinding.DialogLevelRewardBinding

class LevelRewardDialog : BaseBindingDialogFragment<DialogLevelRewardBinding>() {

    override fun getTrackingName(): String = StringDecoder.decode("", "")

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DialogLevelRewardBinding {
        // Passing false leaves attaching the inflated view to the fragment machinery instead of
        // adding it to the container here.
        return DialogLevelRewardBinding.inflate(inflater, container, false)
    }

    override fun setupViews() {
        isCancelable = false

        binding.closeButton.setOnClickListener { dismiss() }
    }
}
