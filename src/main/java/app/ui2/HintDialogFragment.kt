/*
 * Shows a hint dialog whose title and content text travel as fragment arguments, written by
 * newInstance and read back in setupViews. The dialog sits at the top, centred horizontally,
 * narrower than the screen and with nothing dimmed behind it.
 */
package app.ui2

import app.display.ScreenUtils
import app.config.BaseBindingDialogFragment
import app.util.AppContext
import databinding.ConfigParser
import app.util3.Strings
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup

class HintDialogFragment : BaseBindingDialogFragment<ConfigParser>() {

    companion object {
        /**
         * Keeping both strings in the arguments Bundle lets them survive re-creation of the
         * fragment.
         */
        fun newInstance(hintTitle: String, hintContent: String): HintDialogFragment {
            val fragment = HintDialogFragment()
            val args = Bundle()
            args.putString(Strings.decode("", ""), hintTitle)
            args.putString(Strings.decode("", ""), hintContent)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getTrackingName(): String = Strings.decode("", "")

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): ConfigParser {
        return ConfigParser.inflate(inflater, parent, false)
    }

    override fun setupViews() {
        // When the arguments or a key are missing, the view keeps its layout text.
        arguments?.getString(Strings.decode("", ""))?.let { binding.keyDayMode.text = it }
        arguments?.getString(Strings.decode("", ""))?.let { binding.keyFirstDay.text = it }
    }

    // Screen width less a 70 sp margin.
    override fun getWidth(): Int = (ScreenUtils.getScreenWidth(requireContext()) - AppContext.spToPx(70f, requireContext())).toInt()
    override fun getGravity(): Int = Gravity.TOP or Gravity.CENTER_HORIZONTAL
    /**
     * Zero leaves the content behind the dialog undimmed.
     */
    override fun getDimAmount(): Float = 0f
}
