/*
 * Shows each string item as a row: createBinding inflates the item layout against the parent
 * without attaching it, and bindItem puts the string in the text view and reports that same string
 * to onItemClickListener when its container is tapped.
 */
package crossword

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.config.BindingListAdapter
import databinding.CrosswordItemBinding

class CrosswordAdapter(context: Context) :
    BindingListAdapter<String, CrosswordItemBinding>(context) {
    override fun createBinding(parent: ViewGroup, viewType: Int): CrosswordItemBinding {
        return CrosswordItemBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun bindItem(viewBinding: CrosswordItemBinding, data: String) {
        viewBinding.textView.text = data
        // Safe call, so taps do nothing while no listener is set.
        viewBinding.container.setOnClickListener { onItemClickListener?.onResult(data) }
    }

}
