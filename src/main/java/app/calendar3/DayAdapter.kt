/*
 * Shows each MonthState as an inflated MonthHeaderBinding row, with the month name, and picks the
 * status text and background drawable from the item's MonthStatus; tapping a row passes its
 * MonthState to the optional callback.
 */
package app.calendar3

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.config.BindingListAdapter
import app.util3.StringDecoder
import neo.android.ctscroge.tjb.R
import ui.binding.MonthHeaderBinding

class DayAdapter(
    context: Context,
    private val onMonthClickListener: ((MonthState) -> Unit)? = null,
) :
    BindingListAdapter<MonthState, MonthHeaderBinding>(context) {
    override fun bindItem(
        viewBinding: MonthHeaderBinding,
        data: MonthState
    ) {
        viewBinding.monthNumberText.text = data.monthName
        // Every branch sets both the status text and the background, so each listed status fully
        // restyles the row.
        when (data.status) {
            MonthStatus.CHECKED_IN -> {
                viewBinding.monthStatusText.text = StringDecoder.decode("", "")
                viewBinding.root.setBackgroundResource(R.drawable.Al9577lllAl)
            }

            MonthStatus.NOT_CHECKED_IN -> {
                viewBinding.monthStatusText.text = StringDecoder.decode("", "")
                viewBinding.root.setBackgroundResource(R.drawable.Akk105A9kkk)
            }

            MonthStatus.FUTURE_MONTH -> {
                viewBinding.monthStatusText.text = StringDecoder.decode("", "")
                viewBinding.root.setBackgroundResource(R.drawable.Ahhh902hA4h)
            }
        }
        // The listener is set on each bind and captures this call's data; with no callback a tap
        // does nothing.
        viewBinding.root.setOnClickListener {
            onMonthClickListener?.invoke(data)
        }
    }

    override fun createBinding(
        parent: ViewGroup,
        viewType: Int
    ): MonthHeaderBinding {
        // Passing false leaves attaching the row to the list.
        return MonthHeaderBinding.inflate(LayoutInflater.from(context), parent, false)
    }
}
