package app.wallet

import databinding.BannerBinding
import container.AdContainerFragment
import android.view.LayoutInflater
import android.view.View

class BannerLayoutProvider : AdContainerFragment {
    override fun getXOffset(): Int {
        return 0
    }

    override fun getYOffset(): Int {
        return -30
    }

    override fun getItemHeight(): Int {
        return 32
    }

    override fun getColumnCount(): Int {
        return 2
    }

    override fun createView(inflater: LayoutInflater): View {
        return BannerBinding.inflate(inflater).root
    }
}
