/*
 * Adds optional reward and close callback holders to the base binding dialog; both stay null until
 * a setter or direct assignment stores one, and subclasses read them.
 */
package app.ads.overlay

import androidx.viewbinding.ViewBinding
import app.config.AttachListener
import app.config.BaseBindingDialogFragment

abstract class BindingDialogFragment<VB : ViewBinding> :
    BaseBindingDialogFragment<VB>() {

    var rewardListener: RewardListener? = null

    fun setOnRewardListener(onRewardListener: RewardListener?) {
        this.rewardListener = onRewardListener
    }

    var closeListener: AttachListener? = null

    fun setOnCloseListener(onCloseListener: AttachListener?) {
        this.closeListener = onCloseListener
    }
}
