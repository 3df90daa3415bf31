/*
 * Binds WithdrawItem rows for the wallet list, highlighting the selected row and formatting its
 * cash amount. A click becomes the new selection before the optional WithdrawItemCallback is
 * notified. selectedPosition starts at 0 when WalletManager.isAdEnabled() and at -1 otherwise;
 * WalletAdLoadCallback reads it to pick the item to withdraw.
 */
package app.wallet

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.config.BindingListAdapter
import app.wallet.WalletManager
import app.util.AppContext
import app.util3.Strings
import app.wallet.databinding.WalletItemBinding
import com.b.w.mobile.ui.core.R

class WalletListAdapter(
    context: Context,
    val onWalletV2ListClickListener: WithdrawItemCallback?
) : BindingListAdapter<WithdrawItem, WalletItemBinding>(context) {
    var selectedPosition = if (WalletManager.isAdEnabled()) 0 else -1

    override fun bindItem(viewBinding: WalletItemBinding, item: WithdrawItem) {
        // Selection is matched through indexOf, which finds the first equal item, so among
        // duplicate equal items only the first can appear selected.
        if (selectedPosition == items.indexOf(item)) {
            viewBinding.container.setBackgroundResource(R.drawable.AfA7fff451f)
        } else {
            viewBinding.container.setBackgroundResource(R.drawable.DDdd408d5dd)
        }

        // Huge and mirage items show their own cash with no label. Every other item displays a
        // fixed 100 and shows the label only when novice or fakeNovice is set.
        val cash: Int = if (item.huge) {
            AppContext.ViewHelpers.setGone(viewBinding.label)
            item.cash
        } else if (item.mirage) {
            AppContext.ViewHelpers.setGone(viewBinding.label)
            item.cash
        } else {
            if (item.novice || item.fakeNovice) {
                AppContext.ViewHelpers.setVisible(viewBinding.label)
                viewBinding.label.text = Strings.decode("", "")
            } else {
                AppContext.ViewHelpers.setGone(viewBinding.label)
            }
            100
        }

        // Cash is in hundredths: 500 shows as "5", while 150 goes through float division and shows
        // as "1.5".
        if (cash % 100 == 0) {
            viewBinding.amount.setText((cash / 100).toString())
        } else {
            viewBinding.amount.setText((cash / 100.00f).toString())
        }

        viewBinding.container.setOnClickListener { view ->
            onItemClick(item, view)
        }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): WalletItemBinding {
        return WalletItemBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
    }

    fun onItemClick(item: WithdrawItem, view: View) {
        // If the item is no longer in items, indexOf gives -1, which the reward path treats as
        // index 0.
        selectedPosition = items.indexOf(item)
        if (onWalletV2ListClickListener != null) {
            onWalletV2ListClickListener.onItemSelected(item)
        }
    }
}
