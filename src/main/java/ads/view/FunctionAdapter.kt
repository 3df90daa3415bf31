/*
 * Binds each FunctionItem into a row binding for the list adapter base and turns a row tap into a
 * callback carrying that item's funcAlias. The base calls createBinding per row and bindItem per
 * item; taps pass through two companion helpers to the optional listener, so a null listener makes
 * taps do nothing.
 */
package ads.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.config.BindingListAdapter
import app.util.ViewUtils as ViewHelper
import databinding.FunctionItemBinding

class FunctionAdapter(context: Context, @JvmField val clickListener: FunctionClickListener?) : BindingListAdapter<FunctionItem, FunctionItemBinding>(context) {
    override fun createBinding(parent: ViewGroup, viewType: Int): FunctionItemBinding {
        return FunctionItemBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun bindItem(viewBinding: FunctionItemBinding, data: FunctionItem) {
        viewBinding.icon.setImageResource(data.funcIconRes)
        // An adorn resource of 0 hides the adorn view; any other value shows it and sets that
        // image.
        if (data.funcAdornRes == 0) {
            ViewHelper.setGone(viewBinding.adorn)
        } else {
            ViewHelper.setVisible(viewBinding.adorn)
            viewBinding.adorn.setImageResource(data.funcAdornRes)
        }
        viewBinding.title.text = data.funcTitle
        viewBinding.desc.text = data.funcDesc
        viewBinding.card.setCardBackgroundColor(data.bgColor)
        // Each bind replaces the root's click handler with one capturing this item.
        viewBinding.root.setOnClickListener { handleItemClick(this, data, it) }
    }

    companion object {
        private fun handleItemClick(adapter: FunctionAdapter, item: FunctionItem, view: View) {
            dispatchClick(adapter, item, view)
        }

        private fun dispatchClick(adapter: FunctionAdapter, item: FunctionItem, view: View) {
            adapter.clickListener?.onFunctionSelected(item.funcAlias)
        }
    }
}
