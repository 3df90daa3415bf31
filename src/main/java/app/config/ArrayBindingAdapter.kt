/*
 * Base RecyclerView adapter that keeps rows in its own list and leaves view inflation and binding
 * to subclasses. Bindings from createBinding are wrapped in ArrayBindingViewHolder, and bindItem
 * gets only the row position, so subclasses read data from items. Mutators change items before
 * notifying.
 */
package app.config

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class ArrayBindingAdapter<E, VB: ViewBinding>(val context: Context): RecyclerView.Adapter<ArrayBindingViewHolder<VB>>() {
    val items = ArrayList<E>()

    var onItemClickListener: ResultCallback<E>? = null

    fun addItem(data: E) {
        items.add(data)
        // The new element is at the last index, so only that slot is announced.
        notifyItemInserted(items.size - 1)
    }

    fun addItems(dataList: List<E>) = updateItems(dataList, false)

    fun updateItems(dataList: List<E>, reset: Boolean) {
        if (reset) items.clear()
        this.items.addAll(dataList)
        // Redraws every row, even when reset is false and items were only appended.
        notifyDataSetChanged()
    }

    fun setItems(dataList: List<E>) {
        this.items.clear()
        this.items.addAll(dataList)
        notifyDataSetChanged()
    }

    open fun bindItemWithPayloads(viewBinding: VB, position: Int, payloads: MutableList<Any>) {
        bindItem(viewBinding, position)
    }

    fun getItem(position: Int): E? {
        // Positions past the end yield null instead of throwing.
        if (position >= items.size) return null
        return items[position]
    }

    override fun onBindViewHolder(holder: ArrayBindingViewHolder<VB>, position: Int) {
        bindItem(holder.binding, position)
    }

    override fun onBindViewHolder(
        holder: ArrayBindingViewHolder<VB>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Empty payloads mean a full rebind; otherwise bindItemWithPayloads handles a partial
        // update, defaulting to a full rebind.
        if (payloads.isEmpty()) {
            bindItem(holder.binding, position)
        } else {
            bindItemWithPayloads(holder.binding, position, payloads)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ArrayBindingViewHolder<VB> {
        return ArrayBindingViewHolder(createBinding(parent, viewType))
    }

    override fun getItemCount(): Int = items.size

    fun setItemClickListener(onListItemClickListener: ResultCallback<E>?) {
        onItemClickListener = onListItemClickListener
    }

    abstract fun createBinding(parent: ViewGroup, viewType: Int): VB

    abstract fun bindItem(viewBinding: VB, position: Int)
}
