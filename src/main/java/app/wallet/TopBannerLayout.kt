/*
 * Supplies a guide-view component that inflates the top banner layout and places it using fixed
 * anchor, fit position and offset values.
 */
package app.wallet

import com.binioter.guideview.Component as BannerLayout
import databinding.BannerTopBinding
import android.view.LayoutInflater
import android.view.View

class TopBannerLayout : BannerLayout {
    override fun getAnchor() = 2

    override fun getView(inflater: LayoutInflater): View {
      val binding = BannerTopBinding.inflate(inflater)
        return binding.root
    }

    override fun getFitPosition() = 32

    /**
     * Negative Y offset, the mirror of the bottom banner's 30.
     */
    override fun getYOffset() = -30
    override fun getXOffset() = 0
}
