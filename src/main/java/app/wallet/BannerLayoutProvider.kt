/*
 * Supplies a banner view and fixed placement values for the guide-view component interface; the
 * offsets, fit position and anchor are constants rather than computed.
 */
package app.wallet

import databinding.BannerBinding
import com.binioter.guideview.Component as AdContainerFragment
import android.view.LayoutInflater
import android.view.View

class BannerLayoutProvider : AdContainerFragment {
    override fun getXOffset(): Int {
        return 0
    }

    override fun getYOffset(): Int {
        return -30
    }

    override fun getFitPosition(): Int {
        return 32
    }

    override fun getAnchor(): Int {
        return 2
    }

    /**
     * Each call inflates a new BannerBinding and returns its root, so no view is cached between
     * calls.
     */
    override fun getView(inflater: LayoutInflater): View {
        return BannerBinding.inflate(inflater).root
    }
}
