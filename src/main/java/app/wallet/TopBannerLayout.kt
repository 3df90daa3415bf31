package app.wallet

import banner.BannerLayout
import databinding.BannerTopBinding
import android.view.LayoutInflater
import android.view.View

class TopBannerLayout : BannerLayout {
    override val type = 2

    override fun inflate(inflater: LayoutInflater): View {
      val binding = BannerTopBinding.inflate(inflater)
        return binding.root
    }

    override val height = 32

    override val yOffset = -30
    override val xOffset = 0
}
