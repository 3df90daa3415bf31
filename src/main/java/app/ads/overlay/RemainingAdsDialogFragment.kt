/*
 * Shows a fixed-size dialog with the number of remaining ads, computed as seven minus the user's
 * day count, and a close button that dismisses it.
 */
package app.ads.overlay

import android.view.LayoutInflater
import android.view.ViewGroup
import app.account2.UserManager
import app.config.BaseBindingDialogFragment
import app.databinding.RemainingAdsBinding
import app.util3.StringDecoder
import com.b.w.mobile.ui.core.R

class RemainingAdsDialogFragment : BaseBindingDialogFragment<RemainingAdsBinding>() {

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): RemainingAdsBinding {
        return RemainingAdsBinding.inflate(inflater, container, false)
    }

    override fun getTrackingName(): String =
        StringDecoder.decode("", "")

    override fun getHeight(): Int =
        resources.getDimension(R.dimen.F4gg330gggF).toInt()

    override fun getWidth(): Int =
        resources.getDimension(R.dimen.FzzFz4z78z).toInt()

    override fun setupViews() {
        // Display remaining ads count
        val remainingAds = 7 - UserManager.getDayCount()
        binding.remainingText.text = remainingAds.toString()

        // Setup close button
        binding.closeButton.setOnClickListener {
            // dismissAllowingStateLoss still closes the dialog after the host's state has been
            // saved, where plain dismiss would throw.
            dismissAllowingStateLoss()
        }
    }

}
