/*
 * Binds DayItem rows into day cells, dimming or decorating each by its state and passing taps on
 * either view to clickListener. markItemDisabled sets an item's state to 2 and rebinds just that
 * row.
 */
package app.calendar2

import app.config.BindingListAdapter

import app.databinding.ItemDayBinding

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources

import com.b.w.mobile.ui.core.R

/**
 * 日期列表适配器
 */
class DayAdapter(context: Context) : BindingListAdapter<DayItem, ItemDayBinding>(context) {

    // 点击事件
    var clickListener: (day: DayItem) -> Unit = {}

    override fun createBinding(parent: ViewGroup, viewType: Int): ItemDayBinding {
        return ItemDayBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun bindItem(viewBinding: ItemDayBinding, item: DayItem) {
        // Listeners are reset on each bind so a reused cell reports its current item, not an
        // earlier one.
        viewBinding.keyDayMode.setOnClickListener { clickListener.invoke(item) }
        viewBinding.keyFirstDay.setOnClickListener { clickListener.invoke(item) }
        // States other than 0, 1 and 2 keep this 0.5 alpha, as the when below has no branch for
        // them.
        viewBinding.keyDayMode.alpha = when(item.state){
            //显示日期
            0 -> 1f
            //其他状态
            else -> 0.5f
        }
        when(item.state){
            //显示日期
            0 -> {
                viewBinding.keyDayMode.alpha = 1f
                viewBinding.keyFirstDay.text = item.day
                // Cleared so a reused cell does not keep the selected drawable from a state 1
                // item.
                viewBinding.keyFirstDay.background = null
            }
            //显示背景图
            1 -> {
                viewBinding.keyDayMode.alpha = 1f
                viewBinding.keyFirstDay.text = Pr9rPrr657r.A920qAq7qqq_2.A3c916ccAcc("", "")
                viewBinding.keyFirstDay.background = AppCompatResources.getDrawable(context, R.drawable.bg_day_selected)
            }
            //不可用日期
            2 -> {
                viewBinding.keyDayMode.alpha = 0.5f
                viewBinding.keyFirstDay.text = Pr9rPrr657r.A920qAq7qqq_2.A3c916ccAcc("", "")
                viewBinding.keyFirstDay.background = null
            }
        }
    }

    /**
     * 将指定日期标记为不可用并刷新该项
     */
    fun markItemDisabled(item: DayItem){
        // Looked up before the state changes, since the data class equality compares state too.
        val index = items.indexOf(item)
        item.state = 2
        notifyItemChanged(index)
    }
}
