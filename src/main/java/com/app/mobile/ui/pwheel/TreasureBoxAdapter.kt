/*
 * Shows each StatusPair as a row whose images, status text and text color all come from its status
 * code through the lookup methods below. The base adapter builds rows with createBinding and fills
 * them with bindItem. A tap on the second image passes the item's needTimes to the optional
 * clickListener.
 */
package com.app.mobile.ui.pwheel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.config.BindingListAdapter
import app.grid.OnTreasureBoxClickListener
import app.grid.StatusPair
import app.ui.ItemBinding
import com.b.w.mobile.ui.pwheel.R

//宝箱状态列表adapter
class TreasureBoxAdapter(context: Context, @JvmField val clickListener: OnTreasureBoxClickListener?) : BindingListAdapter<StatusPair,ItemBinding>(context) {

    /**
     * Maps status 0, 1 and 2 to three drawables, and any other code falls back to the status 0
     * drawable, as do the lookups below.
     */
    fun getBoxIcon(status:Int):Int{
        return when(status){
            0 -> R.drawable.wheelDrawableEleven
            1 -> R.drawable.wheelDrawableTwelve
            2 -> R.drawable.wheelDrawableThirteen
            else -> R.drawable.wheelDrawableEleven
        }
    }

    fun getActionIcon(status:Int):Int{
        return when(status){
            0 -> R.drawable.wheelDrawableFive
            1 -> R.drawable.wheelDrawableSix
            2 -> R.drawable.wheelDrawableSeven
            else -> R.drawable.wheelDrawableFive
        }
    }

    fun getBadgeIcon(status:Int):Int{
        return when(status){
            0 -> R.drawable.wheelDrawableFourteen
            // Statuses 1 and 2 share one drawable here, unlike in the other lookups.
            1,2 -> R.drawable.wheelDrawableFifteen
            else -> R.drawable.wheelDrawableFourteen
        }
    }

    fun getStatusTextColor(status:Int):Int{
        return when(status){
            0 -> R.color.wheelColorOne
            1 -> R.color.wheelColorTwo
            2 -> R.color.wheelColorThree
            else -> R.color.wheelColorOne
        }
    }

    fun getStatusText(status:Int,needTimes:Int):String{
        return when(status){
            // Only status 0 formats needTimes into its string; for example, needTimes 3 fills the
            // placeholder with 3.
            0 -> context.resources.getString(R.string.wheelStringTwo,needTimes)
            1 -> context.resources.getString(R.string.wheelStringThree)
            2 -> context.resources.getString(R.string.wheelStringFour)
            else -> context.resources.getString(R.string.wheelStringTwo)
        }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ItemBinding {
        return ItemBinding.inflate(LayoutInflater.from(context),parent,false)
    }

    override fun bindItem(viewBinding: ItemBinding, data: StatusPair) {
        viewBinding.imageOne.setImageResource(getBoxIcon(data.status))
        viewBinding.imageTwo.setImageResource(getActionIcon(data.status))
        viewBinding.textView.text = getStatusText(data.status,data.needTimes)
        // setTextColor takes a color value, not a resource id, so the id is resolved first.
        viewBinding.textView.setTextColor(context.resources.getColor(getStatusTextColor(data.status)))
        // Rows are reused, so the listener is set again on every bind.
        viewBinding.imageTwo.setOnClickListener { onTreasureBoxClick(data,it) }
        // only a box in status 1 can be clicked
        viewBinding.imageTwo.isEnabled = data.status == 1
    }

    private fun onTreasureBoxClick(data:StatusPair,v: View){
        // With a null clickListener the tap does nothing.
        clickListener?.onTreasureBoxClick(data.needTimes)
    }
}
