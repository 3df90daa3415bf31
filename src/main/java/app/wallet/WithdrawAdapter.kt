package app.wallet

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.animdialog.AdLogger
import app.config.BindingListAdapter
import app.databinding.WithdrawItemBinding
import app.util.ToastUtils
import app.util.roundFloat
import com.b.w.mobile.ui.core.R

/**
 * 提现选项适配器
 */
class WithdrawAdapter(
    context: Context, private val withdrawClickListener: WalletItemCallback?
) : BindingListAdapter<WalletState?, WithdrawItemBinding>(
    context
) {

    var selectedIndex = 0

    override fun bindItem(viewBinding: WithdrawItemBinding, data: WalletState?) {
        viewBinding.cashView.text =
            context.getString(
                R.string.withdraw_cash_format,
                ((data?.coin ?: 0).toFloat() / 10000f).roundFloat(1).toString()
            )
        viewBinding.remainView.text = context.getString(R.string.withdraw_coin_format, data?.coin)
        viewBinding.withdrawButton.setOnClickListener {
            //已经拥有前一个提现金额项, 不能提现
            val idx = items.indexOf(data)
            var count = 0
            if (idx > 0) {
                val idx = items.indexOf(data)
                count = (0 until idx).count {
                    items[it]?.remain == 1
                }
            }

            if (count > 0) {
                AdLogger.log("", "", ToastUtils)
            } else withdrawClickListener?.onWalletItemSelected(data)
        }
        if (data?.remain == 1) {
            viewBinding.withdrawButton.setImageResource(R.drawable.ic_withdraw_enabled)
            viewBinding.withdrawButton.isEnabled = true
            viewBinding.badgeView.setImageResource(R.drawable.ic_withdraw_badge)
        } else {
            viewBinding.withdrawButton.setImageResource(R.drawable.ic_withdraw_disabled)
            viewBinding.withdrawButton.isEnabled = false
        }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): WithdrawItemBinding {
        return WithdrawItemBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    /**
     * 将 flag 对应的项置为不可提现并扣除其所需的广告次数, 返回其后一项
     */
    fun takeNextAfterTag(flag: String?): WalletState? {
        try {
            val withdrawItem = items.firstOrNull { it?.additional?.flag == flag }
            AdViewCounter.reduceAdViewCount(withdrawItem?.additional?.needViewCount ?: 0)
            withdrawItem?.let {
                it.remain = 0
                notifyItemChanged(items.indexOf(it))
            }
            withdrawItem ?: return null

            return if (items.size > items.indexOf(withdrawItem) + 1) {
                items[items.indexOf(withdrawItem) + 1]
            } else null
        } catch (e: Exception) {
            return null
        }
    }
}
