package app.wallet

import banner.BannerLayout
import databinding.BannerBottomBinding
import android.view.LayoutInflater
import android.view.View

class BottomBannerLayout : BannerLayout {
    override val type = 4

    override fun inflate(inflater: LayoutInflater): View {
        val binding = BannerBottomBinding.inflate(inflater)
        return binding.root
    }

    override val height = 32
    override val yOffset = 30
    override val xOffset = 0
}
