/*
 * Binds each withdrawal record into a list row. bindItem scales down the stored amount, formats
 * the timestamp and maps the numeric status to one of three label and colour pairs. Rows are
 * inflated without attaching to the parent.
 */
package app.wallet

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.app.proto.WithdrawalRecordOuterClass
import app.config.BindingListAdapter
import app.util.DateUtils
import app.util.roundFloat
import app.util3.StringDecoder
import com.b.w.mobile.ui.core.R
import databinding.ItemWithdrawalRecordBinding

class WithdrawalRecordAdapter(context: Context) : BindingListAdapter<WithdrawalRecordOuterClass.WithdrawalRecord, ItemWithdrawalRecordBinding>(context) {
    override fun createBinding(parent: ViewGroup, viewType: Int): ItemWithdrawalRecordBinding {
        val inflater = LayoutInflater.from(context)
        return ItemWithdrawalRecordBinding.inflate(inflater, parent, false)
    }

    override fun bindItem(viewBinding: ItemWithdrawalRecordBinding, data: WithdrawalRecordOuterClass.WithdrawalRecord) {
        viewBinding.run {
            // The amount is divided by 10000 and rounded to one decimal before it goes into the
            // string resource, so 125000 becomes 12.5.
            amountText.text = context.getString(R.string.Dmm743mmm7D, (data.amount/10000f).roundFloat(1).toString())
            // The time field is multiplied by 1000 before formatting, so a value of 5 reaches
            // formatDate as 5000.
            timeText.text = StringDecoder.decode("", "") + DateUtils.formatDate(data.time * 1000, StringDecoder.decode("",""))
            // Statuses -1 and 0 share the first label and colour, and 1 gets the second. Any other
            // value falls to the third.
            when(data.status) {
                -1, 0 -> {
                    statusText.text = context.getString(R.string.Dn3477nnDnn)
                    statusText.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
                }
                1 -> {
                    statusText.text = context.getString(R.string.DmmmD7m756m)
                    statusText.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
                }
                else -> {
                    statusText.text = context.getString(R.string.Dn3291nnnDn)
                    statusText.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
                }
            }
        }
    }

}
