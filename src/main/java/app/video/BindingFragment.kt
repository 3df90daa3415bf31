/*
 * Pins BaseBindingFragment to SimpleFragmentBinding and inflates that binding without attaching it
 * to the parent.
 */
package app.video

import android.view.LayoutInflater
import android.view.ViewGroup
import app.config.BaseBindingFragment
import ui.binding.SimpleFragmentBinding

abstract class BindingFragment : BaseBindingFragment<SimpleFragmentBinding>() {
    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): SimpleFragmentBinding {
        // Passing false returns the unattached root, so the base class can place it.
        return SimpleFragmentBinding.inflate(inflater, parent, false)
    }
}
