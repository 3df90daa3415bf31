/*
 * Binds withdraw options into CoinItemBinding rows. The row at selectedPosition is drawn as
 * selected, and each row gets a tag, a label and an amount chosen by the item's flags. A tap
 * stores that row's index in selectedPosition and passes the item to the WithdrawItemCallback. The
 * click handler calls no notify method, so redrawing the highlight depends on the caller.
 */
package app.wallet

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import app.config.BindingListAdapter
import app.databinding.CoinItemBinding
import app.util.setGone
import app.util.setVisible
import app.util3.Strings.StringDecoder
import com.b.w.mobile.ui.core.R

/**
 * 提现选项适配器
 */
class WalletListAdapter2(
    context: Context, private val itemClickListener: WithdrawItemCallback?
) : BindingListAdapter<WithdrawItem, CoinItemBinding>(
    context
) {
    /**
     * Index into items of the highlighted row; it starts at 0, so the first row is selected until
     * a tap changes it.
     */
    var selectedPosition = 0

    override fun bindItem(viewBinding: CoinItemBinding, data: WithdrawItem) {
        // indexOf returns the first equal element, so if two items are equal, only the first of
        // them can ever match selectedPosition.
        if (selectedPosition == items.indexOf(data)) {
            viewBinding.container.setBackgroundResource(R.drawable.bg_coin_item_selected)
            viewBinding.label.setTextColor(
                Color.parseColor(
                    StringDecoder.decode(
                        "",
                        ""
                    )
                )
            )
            viewBinding.check.setVisible()
        } else {
            viewBinding.container.setBackgroundResource(R.drawable.bg_coin_item_normal)
            viewBinding.label.setTextColor(
                Color.parseColor(
                    StringDecoder.decode(
                        "",
                        ""
                    )
                )
            )
            viewBinding.check.setGone()
        }

        // Flags are tested in the order huge, mirage, then novice or fakeNovice, so an item with
        // several flags takes the first matching branch. The resulting value is read below as
        // hundredths.
        val newVal = when {
            data.huge -> {
                viewBinding.tag.setGone()
                viewBinding.label.text = StringDecoder.decode(
                    "",
                    ""
                )
                data.cash
            }

            data.mirage -> {
                viewBinding.tag.setVisible()
                viewBinding.tag.text = StringDecoder.decode(
                    "",
                    ""
                )
                viewBinding.label.text = StringDecoder.decode(
                    "",
                    ""
                )
                data.cash
            }

            // Novice items and the fallback both show a fixed 100, which displays as 1, and ignore
            // data.cash.
            data.novice || data.fakeNovice -> {
                viewBinding.tag.setVisible()
                viewBinding.tag.text = StringDecoder.decode(
                    "",
                    ""
                )
                viewBinding.label.text = StringDecoder.decode(
                    "",
                    ""
                )
                100
            }

            else -> {
                viewBinding.tag.setVisible()
                viewBinding.tag.text = StringDecoder.decode(
                    "",
                    ""
                )
                viewBinding.label.text = StringDecoder.decode(
                    "",
                    ""
                )
                100
            }
        }

        // Whole amounts print without decimals and others as a float: 500 shows 5 and 250 shows
        // 2.5.
        if (newVal % 100 == 0) {
            viewBinding.value.text = (newVal / 100).toString()
        } else {
            viewBinding.value.text = (newVal / 100.0f).toString()
        }
        viewBinding.container.setOnClickListener {
            selectedPosition = items.indexOf(data)
            itemClickListener?.onItemSelected(data)
        }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): CoinItemBinding {
        return CoinItemBinding.inflate(LayoutInflater.from(context), parent, false)
    }
}
