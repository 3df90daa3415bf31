/*
 * Supplies a guide-view component that inflates the bottom banner layout and places it using fixed
 * anchor, fit position and offset values.
 */
package app.wallet

import com.binioter.guideview.Component as BannerLayout
import databinding.BannerBottomBinding
import android.view.LayoutInflater
import android.view.View

class BottomBannerLayout : BannerLayout {
    override fun getAnchor() = 4

    override fun getView(inflater: LayoutInflater): View {
        val binding = BannerBottomBinding.inflate(inflater)
        return binding.root
    }

    override fun getFitPosition() = 32
    /**
     * Positive Y offset, where the top banner uses -30.
     */
    override fun getYOffset() = 30
    override fun getXOffset() = 0
}
