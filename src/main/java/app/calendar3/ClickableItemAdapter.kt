/*
 * Lists HistoryEntry items as ItemHistoryBinding rows that show each entry's date and name. A tap
 * on a row's delete image passes that row's entry to the onItemClick callback, which can be set
 * directly or through setOnItemClick.
 */
package app.calendar3

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.config.BindingListAdapter
import ui.binding.ItemHistoryBinding

class ClickableItemAdapter(context: Context) : BindingListAdapter<HistoryEntry, ItemHistoryBinding>(context) {
    
    /**
     * A null callback means taps on the delete image do nothing.
     */
    @JvmField
    var onItemClick: ((HistoryEntry) -> Unit)? = null
    
    fun setOnItemClick(listener: (HistoryEntry) -> Unit) {
        this.onItemClick = listener
    }
    
    override fun createBinding(parent: ViewGroup, viewType: Int): ItemHistoryBinding {
        return ItemHistoryBinding.inflate(LayoutInflater.from(context), parent, false)
    }
    
    override fun bindItem(viewBinding: ItemHistoryBinding, data: HistoryEntry) {
        viewBinding.dateText.text = data.date
        viewBinding.movieNameText.text = data.name
        
        // The listener captures this row's entry, so each rebind of a reused row replaces it with
        // the new item. It reads onItemClick at tap time, so a callback set after binding still
        // fires.
        viewBinding.deleteImage.setOnClickListener {
            onItemClick?.invoke(data)
        }
    }
}
