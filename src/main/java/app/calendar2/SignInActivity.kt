/*
 * Runs a daily sign-in screen where each reward action sits behind a rewarded ad and a per-day
 * chance count kept by User. initViews wires the buttons, day list and tip flipper, collects the
 * view model's day and tip flows, then asks it to load days. On open it chains dialogs: a one-time
 * first dialog, a one-time permission dialog, then the reward dialog, each started from the
 * previous one's dismiss listener, with preference flags remembering what was shown. Ad requests
 * pass through loadAndShowAd, and its reward callback ends in consumeChanceAndRefresh, which
 * toggles the timer dialog and redraws the counters from the stored amount and remaining chances.
 */
package app.calendar2

import ads.action.Analytics
import Efff7f546fE.ApiError
import ads.flyweight.AdEventListener
import ads.flyweight.ArgumentChecker as AdLogger
import ads.flyweight.AdLoader as AdRenderer
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.ad.callback.AdCallback
import app.ad.callback.AdLoader
import app.config.BaseDialogActivity
import app.config.AttachListener as DialogAttachListener
import app.databinding.ActivitySignInBinding
import app.prefs.PreferenceStore as Prefs
import app.util.ToastUtils
import statusbar.StatusBarUtils
import flipper.MessageFlipperAdapter
import app.util3.Strings
import com.b.w.mobile.ui.core.R
import app.calendar2.SignInManager as User
import kotlin.random.Random

class SignInActivity : BaseDialogActivity() {
    /**
     * Inflated on first access; createBinding hands the base class this same instance, so the
     * views set here are the ones shown.
     */
    val binding: ActivitySignInBinding by lazy { ActivitySignInBinding.inflate(layoutInflater) }

    val viewModel: CoinRewardRepository by viewModels()

    override fun createBinding() = binding

    override fun viewModel() = viewModel

    override fun pageName(): String {
        return Strings.decode("", "")
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val starter = Intent(context, SignInActivity::class.java)
            context.startActivity(starter)
        }
    }

    private val adapter = DayAdapter(this)

    override fun initViews() {
        StatusBarUtils.setColor(this, Color.parseColor(Strings.decode("", "")), false)

        binding.signInButton.setOnClickListener { onSignInClick(it) }
        binding.checkInButton.setOnClickListener { onCheckInClick(it) }
        binding.closeButton.setOnClickListener { onCloseClick(it) }

        // Analytics fires on every day click, but only items in state 1 start a sign attempt; the
        // item is disabled only after the ad reward has run trySignDay's callback.
        adapter.clickListener = {
            Analytics.trackEvent(Strings.decode("", ""))
            if (it.state == 1) {
                trySignDay(it.slot) {
                    adapter.markItemDisabled(it)
                }
            }
        }
        binding.dayList.adapter = adapter

        // The title is set only here, while the chances text is rewritten later by
        // refreshCountdown.
        binding.titleText.text = getString(R.string.sign_in_days, User.getDaysUntilExpiry().toString())
        val times = User.getRemainingChances().toString()
        binding.chancesText.text = getString(R.string.remaining_chances, times)

        observeTips()

        showFirstTimeDialog()

        startPulseAnimation()

        // Each value emitted by the days flow is passed to addItems while the activity is at least
        // created.
        lifecycleScope.launchWhenCreated {
            viewModel.days.collect {
                adapter.addItems(it)
            }
        }
        viewModel.loadDays()
    }

    private fun startPulseAnimation() {
        // Scales from 1.0 down to 0.8 and back within each 800 ms cycle, repeating indefinitely;
        // RESTART shows no jump because the start and end values are equal.
        val scaleAnimator = ValueAnimator.ofFloat(1.0f, 0.8f, 1.0f).apply {
            duration = 800
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            addUpdateListener {
                updatePulseScale(it)
            }
        }
        scaleAnimator.start()
    }

    private fun updatePulseScale(it: ValueAnimator) {
        // The cast holds because the animator was built with ofFloat.
        val scale = it.animatedValue as Float
        binding.signInButton.scaleX = scale
        binding.signInButton.scaleY = scale
        binding.chancesText.scaleX = scale
        binding.chancesText.scaleY = scale
    }

    private fun onSignInClick(view: View) {
        Analytics.trackEvent(Strings.decode("", ""))
        // Passing true skips the canConsumeChance check but not the expiry check; after the reward
        // a chance is still deducted.
        loadAndShowAd(true) {
            consumeChanceAndRefresh()
        }
    }

    private fun onCheckInClick(view: View) {
        showRewardDialog()
    }

    private fun onCloseClick(view: View) {
        finish()
    }

    private fun observeTips() {
        lifecycleScope.launchWhenCreated {
            viewModel.tips.collect {
                // A fresh adapter is built for every emission and replaces the previous one on the
                // flipper.
                val flipperAdapter = MessageFlipperAdapter(this@SignInActivity)

                val list = it.map {
                    // Each tip gets a random number from 2 to 19, since nextInt excludes its upper
                    // bound.
                    getString(R.string.tip_message, it, Random.nextInt(2, 20).toString())
                }
                flipperAdapter.setMessages(list)

                binding.tipFlipper.setAdapter(flipperAdapter)
                binding.tipFlipper.startFlipping()
            }
        }
    }

    private fun refreshCountdown() {
        val money = Prefs.get().getLong(Strings.decode("", ""), 0L)
        // Shows what is left to 10000; a stored 2500 gives 7500 here, an amount text of 2500 and
        // progress 25.
        var moneyStr = User.formatMoney(10000 - money) + ""
        val text = getString(R.string.countdown_amount, moneyStr)
        // Highlights the moneyStr part inside the formatted sentence.
        val highlighted = User.highlightText(this, R.color.highlight_text, text, moneyStr)
        binding.countdownText.text = highlighted
        binding.amountText.text = User.formatMoney(money)
        binding.progressBar.progress = (money / 100).toInt()

        val times = User.getRemainingChances().toString()
        val chances = getString(R.string.remaining_chances, times)
        binding.chancesText.text = chances
    }

    private fun showFirstTimeDialog() {
        // On the first visit the flag is set as soon as the dialog is shown, and recordSignIn and
        // resetChances run once; the permission step waits for the dialog's dismissal.
        val hasShown = Prefs.get().getBoolean(Strings.decode("", ""), false)
        if (!hasShown) {
            val dialog = CountdownDialogFragment()
            // Not cancelable, so leaving it goes through the dismiss listener that continues the
            // chain.
            dialog.isCancelable = false
            dialog.dismissListener = object : DialogAttachListener {
                override fun attach(act: FragmentActivity) {
                    checkSignPermission()
                }
            }
            dialog.show(supportFragmentManager, Strings.decode("", ""))

            Prefs.get().putBoolean(Strings.decode("", ""), true)

            User.recordSignIn()
            User.resetChances()
        }else{
            checkSignPermission()
        }
    }

    override fun onBackPressed() {
        confirmExit()
    }

    private fun confirmExit() {
        // With chances left, a dialog asks for confirmation before finishing; otherwise the screen
        // closes at once.
        if (User.hasRemainingChances()) {
            val dialog = VideoCountDialogFragment()
            dialog.onConfirm = {
                finish()
            }
            dialog.show(supportFragmentManager, Strings.decode("", ""))
        } else {
            finish()
        }
    }

    private fun checkSignPermission() {
        // Same one-time pattern as the first dialog; both branches pass true, so dismissing the
        // reward dialog refreshes the countdown.
        val hasCheck = Prefs.get().getBoolean(Strings.decode("", ""), false)
        if (!hasCheck) {
            AutoDismissDialog().apply {
                dismissListener = object : DialogAttachListener {
                    override fun attach(act: FragmentActivity) {
                        showRewardDialog(true)
                    }
                }
            }.show(supportFragmentManager, Strings.decode("", ""))
            Prefs.get().putBoolean(Strings.decode("", ""), true)
        }else{
            showRewardDialog(true)
        }
    }

    /**
     * Used only by Trash; kept across calls so the same TimerDialog can be reused, and cleared
     * when dismissed.
     */
    private var rewardDialog: TimerDialog? = null
    /**
     * A new CountdownDialog is built on each call; from the check-in button needUpdate is false,
     * so its dismissal does not refresh the counters.
     */
    private fun showRewardDialog(needUpdate: Boolean = false) {
        val dialog = CountdownDialog()
        dialog.onConfirm = {
            loadAndShowAd {
                consumeChanceAndRefresh()
            }
        }
        dialog.dismissListener = object : DialogAttachListener {
            override fun attach(act: FragmentActivity) {
                if (needUpdate) {
                    refreshCountdown()
                }
            }
        }
        dialog.show(supportFragmentManager, Strings.decode("", ""))
    }

    // Dismisses the timer dialog if it is showing, otherwise shows it
    private fun Trash() {
        if (rewardDialog?.dialog?.isShowing == true) {
            rewardDialog?.dismiss()
            rewardDialog = null
            return
        }

        if (rewardDialog == null) {
            rewardDialog = TimerDialog()
        }
        // The listener is reassigned on every show, so a reused dialog still refreshes the
        // counters when dismissed.
        rewardDialog?.dismissListener = object : DialogAttachListener {
            override fun attach(act: FragmentActivity) {
                refreshCountdown()
            }
        }
        rewardDialog?.show(supportFragmentManager, Strings.decode("", ""))
    }

    /**
     * Runs after an ad reward: Trash toggles the timer dialog first, and the day-sign path passes
     * false so the daily count is left unchanged.
     */
    private fun consumeChanceAndRefresh(minusCnt:Boolean = true) {
        Trash()
        if (minusCnt){
            User.decrementTodayCount()
        }
        refreshCountdown()
    }

    private fun trySignDay(signDay:Int, changeUi: () -> Unit) {
        // A day already in the sequence only shows a toast and never loads an ad.
        if (User.getDaySequence().contains(signDay)){
            ToastUtils.show(Strings.decode("", ""))
        }else{
            loadAndShowAd {
                // The day is stored before the refresh, and changeUi then disables the clicked
                // list item.
                User.appendDay(signDay)
                consumeChanceAndRefresh(false)
                changeUi.invoke()
            }
        }
    }

    private fun loadAndShowAd(isSign:Boolean = false,onAdDone: () -> Unit){
        // Expiry blocks every path, including the sign-in button.
        if (User.isExpired()){
            ToastUtils.show(Strings.decode("", ""))
            return
        }

        // The chance check applies only when isSign is false, i.e. the reward dialog and day taps.
        if (!User.canConsumeChance() && !isSign){
            ToastUtils.show(Strings.decode("", ""))
            return
        }

        // Shown before loading; only onAdShown dismisses it.
        showProgressDialog()
        AdLoader.instance.loadAd(2000, 0, 0, object : AdCallback {
            override fun onAdLoaded(adFlyweight: AdRenderer) {
                adFlyweight.show2(this@SignInActivity, binding.scrollView, object : AdEventListener{
                    override fun onAdShown() {
                        dismissProgressDialog()
                        // Records the time the ad was shown under a preference key.
                        Prefs.get().putLong(Strings.decode("", ""), System.currentTimeMillis())
                    }

                    override fun onAdDismissed() {

                    }

                    override fun onAdError(adError: ApiError) {

                    }

                    override fun onReward(
                        uuid: String,
                        slotId: Int,
                        platformId: Int,
                        adId: String,
                        price: Long,
                        adActivityTime: Long,
                        requestId: String
                    ) {
                        // onAdDone depends on the reward callback, not on dismissal, so an ad
                        // closed without a reward changes no state.
                        AdLogger.logArguments("", "", uuid, "", "", adId, "", "", requestId)
                        onAdDone.invoke()
                    }
                })
            }

            override fun onTimeout() {

            }
        })
    }
}
