/*
 * Binds a list of CashNum rows, each showing an amount, hidden or shown by its enable flag, with a
 * selected or unselected arrow. setSelectedIndex stores the chosen position and notifies the old
 * and new positions with a payload. That routes those rows to bindItemWithPayloads, which only
 * swaps the arrow. Both bind paths decide selection by comparing selectedIndex with
 * items.indexOf(data).
 */
package app.dialog.level

import app.config.BindingListAdapter
import app.util.AppContext
import app.util3.Strings
import com.b.w.mobile.ui.core.R
import databinding.LevelItemBinding
import logging.Logger as Logging
import ads.feed.BuilderUtils as StringHelper

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

class LevelAdapter(context: Context) :
    BindingListAdapter<CashNum, LevelItemBinding>(context) {

    // 当前选中的项位置（作为类的字段）
    @JvmField
    var selectedIndex: Int = -1

    /**
     * A value of -1 means nothing is selected. Passing the current index does nothing, and
     * negative indices skip their notification.
     */
    fun setSelectedIndex(selectIndex:Int){
        Logging.instance.log(StringHelper.appendNumber("", "", StringBuilder(), selectIndex))
        if (selectedIndex != selectIndex) {
            val oldIndex = selectedIndex
            selectedIndex = selectIndex
            // 局部刷新：取消旧选中项，刷新新选中项
            if (oldIndex >= 0) {
                // Payload 1 marks this as a partial update of the arrow only, not a full rebind.
                notifyItemChanged(oldIndex, 1)
            }
            if (selectIndex >= 0) {
                notifyItemChanged(selectIndex, 1)
            }
        }
    }

    override fun bindItem(
        viewBinding: LevelItemBinding,
        data: CashNum
    ) {
        // cashNum is shown divided by 100. For example, 500 shows "5", 250 shows 2.5 via float
        // division, and 1 shows 0.01.
        if (data.cashNum==0){
            viewBinding.amountText.text = Strings.decrypt("", "")
        }else if (data.cashNum%100==0){
            viewBinding.amountText.text = (data.cashNum/100).toString()
        }else{
            viewBinding.amountText.text = (data.cashNum/100f).toString()
        }

        if (data.enable){
            // Rows whose enable flag is false are gone, not just invisible, so they take no space
            // in the list.
            AppContext.setVisible(viewBinding.root)
        }else{
            AppContext.setGone(viewBinding.root)
        }
        // indexOf returns the first equal item's position, so items that compare equal all check
        // against that one position.
        if (selectedIndex== items.indexOf(data)) {
            viewBinding.arrow.setImageResource(R.drawable.ic_level_selected)
        }else {
            viewBinding.arrow.setImageResource(R.drawable.ic_level_unselected)
        }

    }

    override fun bindItemWithPayloads(
        viewBinding: LevelItemBinding,
        data: CashNum,
        payloads: MutableList<Any>
    ) {
        // The payload path leaves the amount text and the row's visibility as they were.
        if (selectedIndex== items.indexOf(data)) {
            viewBinding.arrow.setImageResource(R.drawable.ic_level_selected)
        }else {
            viewBinding.arrow.setImageResource(R.drawable.ic_level_unselected)
        }
    }

    override fun createBinding(
        parent: ViewGroup,
        viewType: Int
    ): LevelItemBinding {
        return LevelItemBinding.inflate(LayoutInflater.from(context), parent, false)
    }

}
