/*
 * Shows a withdrawal dialog that works out a payout from a JSON tier list in preferences, the
 * user's login count and a progress value, then lets the user confirm, cancel or open a help list.
 * setupViews picks the matching tier, stores the payout in amount and fills the amount and rate
 * views. onConfirmClick reads that same amount before asking WalletManager to withdraw. Cancel and
 * help close the dialog at once, and confirm closes it once the wallet reports a result.
 */
package app.ads.overlay

import eventbus.EventBus
import eventbus.EventBusProvider as ServiceRegistry
import app.prefs.PreferenceStore
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.account2.UserManager
import ads.action.EventTracker
import app.animdialog.UiMessages
import app.config.BaseBindingDialogFragment
import app.databinding.WithdrawDialogBinding
import app.util3.StringDecoder
import app.task.TaskManagerImpl
import app.util.ToastUtils
import app.wallet.JsonParser
import app.wallet.OnWithdrawErrorListener
import app.wallet.Placeholder
import app.wallet.WalletManager
import app.wallet.WithdrawErrorCode
import java.math.BigDecimal
import java.math.RoundingMode

class WithdrawDialog() : BaseBindingDialogFragment<WithdrawDialogBinding>() {
    companion object {
        /** Opens the withdraw dialog for the item the user picked. */
        fun showWithdraw(fragmentManager: androidx.fragment.app.FragmentManager, withdrawItem: app.wallet.WithdrawItem?) {
            WithdrawDialog().show(fragmentManager, StringDecoder.decode("", ""))
        }
    }

    /**
     * Null until setupViews finds a tier matching the login count; it then holds the payout cut to
     * two decimals, and onConfirmClick reads it later.
     */
    var amount: BigDecimal? = null

    override fun getTrackingName(): String {
        return StringDecoder.decode(
            "",
            ""
        )
    }

    override fun setupViews() {
        val json =
            PreferenceStore.getInstance().getString(StringDecoder.decode("", ""), "")
        // If parseList gives null, or its items are null, no tier is chosen and amount and the
        // views are left as they were.
        val tierList = JsonParser.parseList(json)
        val tiers = tierList?.items
        if (tiers != null) {
            // A later matching tier overwrites an earlier one, since forEachIndexed runs to the
            // end; a count below every tier's count matches nothing.
            val loginCount = UserManager.getLoginCount()
            // Picks the tier whose login-count range holds the current count; the last tier has no upper bound.
            tiers.forEachIndexed { index, tier ->
                if (index == tiers.size - 1) {
                    // The last tier has only a lower bound, so with counts 0, 5 and 10 a login
                    // count of 12 lands here.
                    if (loginCount >= tier.count) {
                        val rate = WalletManager.rateFlow.value
                        val progress = ProgressCalculator.calculate(TaskManagerImpl.instance, rate)
                        // progress is taken as a percentage of the tier rate: rate 50 and progress
                        // 37 give 50 * 37 / 100 = 18.5, shown as 18.50.
                        val rawAmount = tier.rate.toDouble() * progress / 100
                        // RoundingMode.DOWN cuts toward zero, so 18.567 becomes 18.56, not 18.57.
                        amount = BigDecimal(rawAmount).setScale(2, RoundingMode.DOWN)
                        binding.amountView.text = amount.toString()
                        binding.rateView.text =
                            StringDecoder.decode(
                                "",
                                ""
                            ) + tier.level + StringDecoder.decode("", "") + tier.rate + "%"
                    }
                } else {
                    // Other tiers use a half-open range: with counts 0, 5 and 10, a login count of
                    // 7 matches index 1 because 7 >= 5 and 7 < 10, while 10 goes to the next tier.
                    if (loginCount >= tier.count &&
                        loginCount < tiers[index + 1].count
                    ) {
                        val rate = WalletManager.rateFlow.value
                        val progress = ProgressCalculator.calculate(TaskManagerImpl.instance, rate)
                        val rawAmount = tier.rate.toDouble() * progress / 100
                        amount = BigDecimal(rawAmount).setScale(2, RoundingMode.DOWN)
                        binding.amountView.text = amount.toString()
                        binding.rateView.text =
                            StringDecoder.decode(
                                "",
                                ""
                            ) + tier.level + StringDecoder.decode("", "") + tier.rate + "%"
                    }
                }
            }
        }
        binding.confirmButton.setOnClickListener(this::onConfirmClick)
        binding.cancelButton.setOnClickListener(this::onCancelClick)
        // The help text is rendered from HTML, and tapping it replaces this dialog with a
        // ListDialogFragment.
        binding.helpView.setText(
            Html.fromHtml(
                StringDecoder.decode(
                    "",
                    ""
                )
            )
        )
        binding.helpView.setOnClickListener(this::onHelpClick)
    }

    private fun onConfirmClick(view: View) {
        val decimal = amount
        // Amounts below 0.1 stop here with a message and leave the dialog open; a null amount
        // skips this check and goes on to the withdrawal.
        if (decimal != null && decimal.toFloat() < 0.1) {
            UiMessages.log(
                "",
                "",
                ToastUtils
            )
            return
        }
        // Both success and failure come back through onWithdrawError, told apart by the error
        // code.
        WalletManager.withdrawAll(object : OnWithdrawErrorListener {
            override fun onWithdrawError(withdrawErrorCode: WithdrawErrorCode, msg: String) {
                when (withdrawErrorCode) {
                    WithdrawErrorCode.SUCCESS -> {
                        EventTracker.trackEvent(
                            StringDecoder.decode(
                                "",
                                ""
                            )
                        )
                        ToastUtils.reportError(msg)
                        // removeLoginCount runs only on success, so a failed withdrawal leaves the
                        // login count that setupViews reads unchanged.
                        UserManager.removeLoginCount()
                        AdLoader.loadAd(
                            "",
                            "",
                            Placeholder::class.java.name, ServiceRegistry.get(EventBus::class.java),
                            Placeholder::class.java.name, Placeholder(), 0
                        )
                        dismissAllowingStateLoss()
                    }

                    else -> {
                        EventTracker.trackEvent(
                            StringDecoder.decode(
                                "",
                                ""
                            )
                        )
                        ToastUtils.reportError(msg)
                        // A failure also closes the dialog, so the user has to open it again to
                        // retry.
                        dismissAllowingStateLoss()
                    }
                }
            }
        })
    }

    private fun onCancelClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onHelpClick(view: View) {
        // The list dialog is shown on the activity's supportFragmentManager, so showing it does
        // not depend on this dialog, which has just been dismissed.
        dismissAllowingStateLoss()
        val listDialog = ListDialogFragment()
        listDialog.show(
            requireActivity().supportFragmentManager, StringDecoder.decode(
                "",
                ""
            )
        )
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): WithdrawDialogBinding {
        // Passing false returns the root view without adding it to container.
        return WithdrawDialogBinding.inflate(inflater, container, false)
    }
}
