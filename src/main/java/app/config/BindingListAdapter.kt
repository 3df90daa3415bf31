/*
 * Base RecyclerView adapter like the position-based one, but it looks up each row's element itself
 * and passes the element to bindItem. createBinding output is wrapped in BindingViewHolder. Every
 * bulk update (submitList, setItems, addItems or updateItems) goes through updateItems, which
 * clears only when reset is true and then refreshes all rows.
 */
package app.config

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BindingListAdapter<E, VB : ViewBinding>(val context: Context):
    RecyclerView.Adapter<BindingViewHolder<VB>>() {
    val items = mutableListOf<E>()
    var onItemClickListener: ResultCallback<E>? = null
    var emptyMessage: String = ""

    abstract fun createBinding(parent: ViewGroup, viewType: Int): VB
    abstract fun bindItem(viewBinding: VB, data: E)
    open fun bindItemWithPayloads(viewBinding: VB, data: E, payloads: MutableList<Any>) = bindItem(viewBinding, data)

    fun addItem(data: E){
        items.add(data)
        // Only the appended last slot is announced, so existing rows are not rebound.
        notifyItemInserted(items.size - 1)
    }

    fun addItems(dataList: List<E>) = updateItems(dataList, false)

    fun updateItems(dataList: List<E>, reset: Boolean) {
        if (reset) items.clear()
        this.items.addAll(dataList)
        notifyDataSetChanged()
    }

    /**
     * Defaults to replacing the list; passing reset false appends instead.
     */
    fun submitList(dataList: List<E>, reset: Boolean = true) = updateItems(dataList, reset)

    fun setItems(dataList: List<E>, reset: Boolean = true) = updateItems(dataList, reset)

    override fun onBindViewHolder(holder: BindingViewHolder<VB>, position: Int) {
        bindItem(holder.binding, items[position])
    }

    override fun onBindViewHolder(holder: BindingViewHolder<VB>, position: Int, payloads: MutableList<Any>) {
        // Empty payloads mean a full bind; otherwise the subclass may update part of the row,
        // which by default binds fully.
        if (payloads.isEmpty()) bindItem(holder.binding, items[position]) else bindItemWithPayloads(holder.binding, items[position], payloads)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<VB> {
        return BindingViewHolder(createBinding(parent, viewType))
    }

    override fun getItemCount(): Int = items.size

    fun setItemClickListener(onListItemClickListener: ResultCallback<E>?) {
        onItemClickListener = onListItemClickListener
    }

    fun getItem(position: Int): E? {
        if (position >= items.size) return null
        return items[position]
    }
}
