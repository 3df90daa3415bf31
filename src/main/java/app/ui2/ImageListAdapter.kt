/*
 * Shows a list of drawable resource ids as clickable images, building one item binding per row and
 * handing the clicked id to the adapter's click listener.
 */
package app.ui2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.config.BindingListAdapter
import app.databinding.ItemImageBinding

class ImageListAdapter(context: Context) : BindingListAdapter<Int, ItemImageBinding>(context) {

    /**
     * Untyped entry point that casts both arguments before delegating to bindItem; any Number is
     * narrowed with toInt, so a Long such as 5L becomes 5.
     */
    fun bind(binding: ViewBinding, item: Any) {
        bindItem(binding as ItemImageBinding, (item as Number).toInt())
    }

    override fun bindItem(viewBinding: ItemImageBinding, item: Int) {
        // The item itself is the drawable resource id that is shown.
        viewBinding.icon.setImageDrawable(context.resources.getDrawable(item))
        // The click reports the same resource id, and nothing happens while no listener is set.
        viewBinding.itemLayout.setOnClickListener { onItemClickListener?.onResult(item) }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ItemImageBinding {
        val binding = ItemImageBinding.inflate(LayoutInflater.from(context), parent, false)
        return binding
    }
}
