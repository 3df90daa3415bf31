/*
 * setItems and its two aliases replace the whole list and notify observers, and getView puts one
 * string into a single-line TextView per row.
 */
package flipper

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

/** The one-line messages that an AdapterViewFlipper shows in turn. */
class MessageFlipperAdapter(private val context: Context) : BaseAdapter() {

    /**
     * Kept as given, not copied; changing it without setItems sends no notification.
     */
    private var items: List<String> = emptyList()

    fun setItems(items: List<String>) {
        this.items = items
        notifyDataSetChanged()
    }

    fun setData(items: List<String>) = setItems(items)

    fun setMessages(items: List<String>) = setItems(items)

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): String = items[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A recycled TextView keeps its setup and only gets new text; anything else is replaced by
        // a new one.
        val view = convertView as? TextView ?: TextView(context).apply {
            isSingleLine = true
            ellipsize = TextUtils.TruncateAt.END
            gravity = Gravity.CENTER_VERTICAL
        }
        view.text = items[position]
        return view
    }
}
