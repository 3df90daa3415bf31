/*
 * Supplies, on each call, a new ActivityWalletBinding inflated with the given activity's layout
 * inflater, returned as a ViewBinding.
 */
package app.wallet

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import app.wallet.ActivityWalletBinding

class ViewBindingInflater(private val activity: AppCompatActivity) : () -> ViewBinding {
    override fun invoke(): ViewBinding {
        return ActivityWalletBinding.inflate(activity.layoutInflater)
    }
}
