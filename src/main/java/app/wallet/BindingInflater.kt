/*
 * Inflates a new coin wallet view binding with the given activity's layout inflater each time it
 * is invoked.
 */
package app.wallet

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import databinding.ActivityCoinWalletBinding as ActivityCoinWidgetConfigBinding

class BindingInflater(private val activity: AppCompatActivity) : () -> ViewBinding {
    override fun invoke(): ViewBinding {
        return ActivityCoinWidgetConfigBinding.inflate(activity.layoutInflater)
    }
}
