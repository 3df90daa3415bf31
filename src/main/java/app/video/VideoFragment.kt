/*
 * Shows three clickable rows and uses this fragment as their single click listener. initViews
 * attaches the listener to each row, and onClick works out which row was tapped. The about row
 * opens AboutActivity, the version row shows a toast with the installed version name, and the web
 * row hands the context to WebLauncher.
 */
package app.video

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.about.AboutActivity
import app.config.BaseBindingFragment
import app.jsbridge.WebLauncher
import app.settings3.SettingsViewModel
import app.util.ToastUtils
import app.util3.StringDecoder
import ui.binding.AboutFragmentBinding

class VideoFragment : BaseBindingFragment<AboutFragmentBinding>(),
    View.OnClickListener {

    /**
     * Created lazily by the viewModels delegate on first access and scoped to this fragment.
     */
    val viewModel: SettingsViewModel by viewModels()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        AboutFragmentBinding.inflate(inflater, container, false)

    override fun initViews() {
        binding.aboutItem.setOnClickListener(this)
        binding.versionItem.setOnClickListener(this)
        binding.webItem.setOnClickListener(this)
    }

    /**
     * Getter, so the decode call runs again on every read.
     */
    override val screenName: String get() = StringDecoder.decode("", "")

    override fun onClick(v: View?) {
        // Matches the clicked view against the binding's rows by equality; a null or unknown view
        // does nothing.
        when (v) {
            binding.aboutItem -> {
                startActivity(Intent(requireContext(), AboutActivity::class.java))
            }

            binding.versionItem -> {
                // Flag 0 asks for no extra package details; only versionName is appended to the
                // decoded prefix.
                val versionName =
                    StringDecoder.decode("", "") + requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionName
                ToastUtils.show(versionName)
            }

            binding.webItem -> {
                WebLauncher.open(requireContext())
            }
        }
    }
}
