package app.ads.overlay

import androidx.viewbinding.ViewBinding
import app.config.BaseBindingDialogFragment

abstract class BindingDialogFragment<VB : ViewBinding> :
    BaseBindingDialogFragment<VB>() {

    var rewardListener: RewardListener? = null

    fun setOnRewardListener(onRewardListener: RewardListener?) {
        this.rewardListener = onRewardListener
    }
}
