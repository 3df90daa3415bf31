/*
 * Shows a hint dialog with a title and content text, anchored top-centre with no background dim.
 * newInstance stores both strings in the fragment arguments bundle, and setupViews reads them
 * back, so the text survives fragment recreation.
 */
package app.ads.overlay

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import app.config.BaseBindingDialogFragment
import databinding.HintDialogBinding
import app.util.spToPx
import app.display.ScreenUtils
import app.util3.Strings

class HintDialogFragment : BaseBindingDialogFragment<HintDialogBinding>() {

    override fun getTrackingName(): String {
        return Strings.decode("", "")
    }

    override fun getDimAmount(): Float = 0f
    override fun getGravity(): Int = Gravity.TOP or Gravity.CENTER_HORIZONTAL
    override fun getWidth(): Int {
        // The width is the screen width minus a 70sp margin converted to pixels. For example, a
        // 1080px screen where 70sp is 210px gives 870px, and the result is truncated to Int.
        return (ScreenUtils.getScreenWidth(requireContext()) - 70F.spToPx(requireContext())).toInt()
    }

    override fun setupViews() {
        // When an argument is absent, its view keeps whatever text it already has.
        arguments?.getString(Strings.decode("", ""))?.let { title ->
            binding.titleView.text = title
        }
        arguments?.getString(Strings.decode("", ""))?.let { content ->
            binding.contentView.text = content
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): HintDialogBinding {
        return HintDialogBinding.inflate(inflater, container, false)
    }

    companion object {
        fun newInstance(hintTitle: String, hintContent: String): HintDialogFragment {
            return HintDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(Strings.decode("", ""), hintTitle)
                    putString(Strings.decode("", ""), hintContent)
                }
            }
        }
    }
}
