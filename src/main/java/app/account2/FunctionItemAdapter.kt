/*
 * Binds each AccountMenuItem to a row showing its icon and title, and passes a tap on the row to
 * the optional CodeListener as the item's route code.
 */
package app.account2

import app.databinding.FunctionItemBinding
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.config.BindingListAdapter

class FunctionItemAdapter(context: Context, private val listener: CodeListener?=null) : BindingListAdapter<AccountMenuItem, FunctionItemBinding>(context){

    override fun bindItem(
        viewBinding: FunctionItemBinding,
        data: AccountMenuItem
    ) {
        viewBinding.icon.setImageResource(data.icon)
        viewBinding.title.setText(data.title)
        viewBinding.container.setOnClickListener {
            // With a null listener, taps do nothing, and the route value is passed on unchanged.
            listener?.onFunctionCode(data.route)
        }
    }

    override fun createBinding(
        parent: ViewGroup,
        viewType: Int
    ): FunctionItemBinding {
        // Passing false leaves attaching the row to the list itself.
        return FunctionItemBinding.inflate(LayoutInflater.from(context), parent, false)
    }
}
