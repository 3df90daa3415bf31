/*
 * Binds withdraw items into list rows, highlighting the row whose index equals selectedPosition
 * and labelling each row by its item type. Cash is treated as hundredths and shown as a decimal
 * amount. A row click records that item's index and passes the item to the optional listener.
 */
package app.wallet

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.config.BindingListAdapter
import app.databinding.WalletItemBinding
import app.util.ViewUtils.setVisible
import app.util3.Strings
import com.b.w.mobile.ui.core.R
import java.text.DecimalFormat

class WalletV2Adapter(
    context: Context,
    private val listener: WithdrawItemCallback?
) : BindingListAdapter<WithdrawItem, WalletItemBinding>(context) {
    /**
     * Index into items of the highlighted row; starts at the first row.
     */
    var selectedPosition = 0

    override fun bindItem(binding: WalletItemBinding, item: WithdrawItem) {

        val cash: Int = item.cash

        // indexOf returns the first equal item's index, so a later duplicate of an item is never
        // highlighted.
        if (selectedPosition == items.indexOf(item)) {
            binding.container.setBackgroundResource(R.drawable.Dd5dd121dDd)
            binding.statusText.setTextColor(context.resources.getColor(R.color.C865vv9vvvC))
            binding.statusText.background =
                context.resources.getDrawable(R.drawable.D881Dm7mmmm)
        } else {
            binding.container.setBackgroundResource(R.drawable.DDgg818gg4g)
            binding.statusText.setTextColor(Color.parseColor(Strings.decode("", "")))
            binding.statusText.background =
                context.resources.getDrawable(R.drawable.D859llll7Dl)
        }

        // Precedence is huge, then mirage, then novice or fakeNovice, otherwise the default label;
        // every branch makes statusText visible.
        if (item.huge) {
            setVisible(binding.statusText)
            binding.statusText.text = Strings.decode("", "")
        } else if (item.mirage) {
            setVisible(binding.statusText)
            binding.statusText.text = Strings.decode("", "")
        } else if (item.novice || item.fakeNovice) {
            setVisible(binding.statusText)
            if (cash > 30) {
                binding.statusText.text = Strings.decode("", "")
            } else {
                binding.statusText.text = Strings.decode("", "")
            }

        } else {
            setVisible(binding.statusText)
            binding.statusText.text = Strings.decode("", "")
        }
        // cash is divided by 100: 250 becomes 2.5 and goes through the DecimalFormat pattern,
        // while 25 (at most 30) prints as 0.25 via toString.
        if (cash > 30) {
            val format = DecimalFormat(Strings.decode("", ""))
            val amount = format.format(cash / 100.0f)
            binding.amountText.text = amount
        } else {
            binding.amountText.text = (cash / 100.0f).toString()
        }

        // The click handler holds this item, so its index is looked up when the click happens.
        binding.container.setOnClickListener { v -> onItemClick(item, v) }
    }

    private fun onItemClick(item: WithdrawItem, v: View) {
        selectedPosition = items.indexOf(item)
        listener?.onItemSelected(item)
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): WalletItemBinding {
        return WalletItemBinding.inflate(LayoutInflater.from(context), parent, false)
    }
}
