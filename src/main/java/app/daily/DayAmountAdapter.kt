/*
 * Shows a fixed list of seven day entries, each with a day number and an amount text. The init
 * block adds them to the parent's item list, and bindItem reads them back by position. Binding
 * swaps the stamp views on the seventh row and dims and checks each entry whose day number is at
 * or below the selected day. setSelectedDay stores that number and redraws every row.
 */
package app.daily

import app.util.ViewUtils as ViewHelpers
import app.util3.Strings.StringDecoder
import databinding.DayItemBinding
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup

class DayAmountAdapter(context: Context) : app.config.ArrayBindingAdapter<DayEntry, DayItemBinding>(context) {

    private val days = arrayListOf(
        DayEntry(1, StringDecoder.decode("", "")),
        DayEntry(2, StringDecoder.decode("", "")),
        DayEntry(3, StringDecoder.decode("", "")),
        DayEntry(4, StringDecoder.decode("", "")),
        DayEntry(5, StringDecoder.decode("", "")),
        DayEntry(6, StringDecoder.decode("", "")),
        DayEntry(7, StringDecoder.decode("", ""))
    )

    /**
     * 0 dims no row, since day numbers start at 1.
     */
    private var selectedDay: Int = 0

    init {
        addItems(days)
    }

    fun setSelectedDay(day: Int) {
        selectedDay = day
        notifyDataSetChanged()
    }

    /**
     * For "123", the first two characters get a size of 20dp and the last keeps the view's size;
     * text must not be empty.
     */
    fun sizeAllButLastChar(text: String): SpannableString {
        val spannable = SpannableString(text)
        spannable.setSpan(AbsoluteSizeSpan(20, true), 0, text.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    override fun bindItem(viewBinding: DayItemBinding, position: Int) {
        val day = items[position]
        viewBinding.dayLabel.text = "${day.day}${StringDecoder.decode("", "")}"

        // The last (seventh) day uses a different stamp layout
        if (position == 6) {
            ViewHelpers.setInvisible(viewBinding.stampA)
            ViewHelpers.setVisible(viewBinding.stampB)
            ViewHelpers.setVisible(viewBinding.stampC)
        } else {
            ViewHelpers.setInvisible(viewBinding.stampB)
            ViewHelpers.setVisible(viewBinding.stampA)
            ViewHelpers.setInvisible(viewBinding.stampC)
        }

        viewBinding.moneyLabel.text = day.money

        // With selectedDay 3, days 1–3 get alpha 0.5 and a check mark, and days 4–7 stay opaque
        // with the mark gone.
        if (day.day <= selectedDay) {
            viewBinding.dayRoot.alpha = 0.5f
            ViewHelpers.setVisible(viewBinding.checkMark)
        } else {
            viewBinding.dayRoot.alpha = 1f
            ViewHelpers.setGone(viewBinding.checkMark)
        }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): DayItemBinding {
        return DayItemBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    /**
     * The count comes from the local list, while bindItem indexes the parent's items.
     */
    override fun getItemCount(): Int = days.size
}
