package app.wallet

import app.config.BindingListAdapter
import app.databinding.ItemWalletV2Binding
import app.util.AppContext
import app.util3.StringDecoder

class WalletV2ListAdapter(
    context: android.content.Context,
    val onWalletV2ListClickListener: WithdrawItemCallback?
) : BindingListAdapter<WithdrawItem, ItemWalletV2Binding>(context) {

    var selectedPosition = 0

    /** [selectedPosition] under the name the reward dialog reads. */
    val position: Int
        get() = selectedPosition

    override fun createBinding(
        parent: android.view.ViewGroup,
        viewType: Int
    ): ItemWalletV2Binding {
        return ItemWalletV2Binding.inflate(android.view.LayoutInflater.from(context), parent, false)
    }

    override fun bindItem(viewBinding: ItemWalletV2Binding, data: WithdrawItem) {
        if (selectedPosition == items.indexOf(data)) {
            viewBinding.container.setBackgroundResource(com.b.w.mobile.ui.core.R.drawable.bg_wallet_item_selected)
            viewBinding.amountText.setTextColor(context.getResources().getColor(com.b.w.mobile.ui.core.R.color.wallet_item_text_selected))
            viewBinding.unitText.setTextColor(context.getResources().getColor(com.b.w.mobile.ui.core.R.color.wallet_item_text_selected))
        } else {
            viewBinding.container.setBackgroundResource(com.b.w.mobile.ui.core.R.drawable.bg_wallet_item_normal)
            viewBinding.amountText.setTextColor(context.getResources().getColor(com.b.w.mobile.ui.core.R.color.wallet_item_text_normal))
            viewBinding.unitText.setTextColor(context.getResources().getColor(com.b.w.mobile.ui.core.R.color.wallet_item_text_normal))
        }
        if (data.huge) {
            AppContext.setGone(viewBinding.subtitle)
            setAmountText(data.cash, viewBinding)
        } else if (data.mirage) {
            AppContext.setVisible(viewBinding.subtitle)
            viewBinding.subtitle.setText(StringDecoder.decode("", ""))
            setAmountText(data.cash, viewBinding)
        } else if (data.novice || data.fakeNovice) {
            AppContext.setVisible(viewBinding.subtitle)
            viewBinding.subtitle.setText(StringDecoder.decode("", ""))
            setAmountText(data.cash, viewBinding)
        } else {
            AppContext.setVisible(viewBinding.subtitle)
            viewBinding.subtitle.setText(StringDecoder.decode("", ""))
            setAmountText(data.cash, viewBinding)
        }
        viewBinding.container.setOnClickListener { view -> selectItem(this, data, view) }
    }

    // Amounts are in hundredths; a fraction is shown only when there is one.
    private fun setAmountText(cash: Int, binding: ItemWalletV2Binding) {
        if (cash % 100 == 0) {
            binding.amountText.setText("${cash / 100}")
            return
        }
        binding.amountText.setText("${cash / 100.0f}")
    }

    companion object {
        private fun selectItem(adapter: WalletV2ListAdapter, item: WithdrawItem, view: android.view.View) {
            adapter.selectedPosition = adapter.items.indexOf(item)
            if (adapter.onWalletV2ListClickListener != null) {
                adapter.onWalletV2ListClickListener.onItemSelected(item)
            }
        }
    }
}
