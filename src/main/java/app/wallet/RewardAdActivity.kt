/*
 * Shows a reward result screen with the earned coin amount and, when allowed, a button that
 * doubles it by watching a rewarded ad. initViews reads the launch extras, draws the text and
 * button through updateUi, and, outside first-loading mode, fills adFrame with a banner. The
 * rewarded ad is requested by requestDoubleReward, or at once by updateUi in first-loading mode.
 * onAdLoaded then shows it and reports the task when it pays out. A later CoinEvent adds its
 * amount, relaunches the screen through start and finishes this one, and finish posts the coin
 * total and a tip popup only when no doubling is pending.
 */
package app.wallet

import ads.flyweight.AdEventListener
import ads.flyweight.AdLoader as AdFlyweight
import ads.flyweight.ArgumentChecker.checkArguments as updateSafetyToken
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.ad.callback.AdCallback
import app.ad.callback.AdLoader
import Efff7f546fE.ApiError
import eventbus.EventBus
import eventbus.EventBusHolder
import ads.action.Analytics
import app.config.BaseDialogActivity
import app.config.ResourceViewModel
import app.databinding.ActivityRewardBinding
import events.CoinEvent
import app.reward.task.AdRecord
import app.display.ScreenUtils
import app.task.CoinAmount
import app.task.TaskManagerImpl as ConfigHolder
import app.util.ViewUtils
import app.util3.StringDecoder
import statusbar.StatusBarUtils as WindowHelper
import com.b.w.mobile.ui.core.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay

class RewardAdActivity : BaseDialogActivity(), View.OnClickListener, AdCallback {
    /**
     * Whether the action button offers doubling; updateUi and handleCloseRequest rewrite it, and
     * finish reads it to decide whether to post the coin total and the popup.
     */
    var needDouble = false
    /**
     * Reward in coin units, raised by each CoinEvent amount; updateUi shows coins divided by 10000
     * once it reaches REWARD_THRESHOLD.
     */
    var coins = 0
    /**
     * In this mode the banner is skipped, the placeholder is hidden, the rewarded ad loads
     * straight from updateUi and finish posts no CoinAmount.
     */
    var isFirstLoading = false
    /**
     * Set only by the close button; once true, requestDoubleReward finishes instead of loading an
     * ad.
     */
    var isClosing = false
    /**
     * requestDoubleReward returns early while this is true.
     */
    var isCountdownRunning = false

    val viewModel: ResourceViewModel by viewModels<ResourceViewModel>()
    /**
     * Lazy so createBinding and initViews share one inflated binding.
     */
    private val binding: ActivityRewardBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED){
        ActivityRewardBinding.inflate(layoutInflater)
    }

    override fun viewModel(): ResourceViewModel = viewModel

    override fun createBinding(): ActivityRewardBinding = binding

    /**
     * Passed to ConfigHolder.reportTask when the rewarded ad pays out.
     */
    var taskPosition = ""

    override fun pageName(): String = StringDecoder.decode("", "")

    /**
     * Extras must be read before updateUi runs, because it formats coins and picks the button
     * label from needDouble.
     */
    override fun initViews() {
        WindowHelper.setTransparentStatusBar(this, true)
        window.setDimAmount(0f)
        // Both -1 values are MATCH_PARENT, so the dialog window fills the screen with no dimming
        // behind it.
        window.setLayout(-1, -1)
        // A missing intent or extra falls back to false, 0 or the decoded default.
        needDouble = intent?.getBooleanExtra(EXTRA_NEED_DOUBLE, false) ?: false
        coins = intent?.getIntExtra(EXTRA_COINS, 0) ?: 0
        taskPosition = intent?.getStringExtra(EXTRA_TASK_POSITION) ?: StringDecoder.decode("", "")
        isFirstLoading = intent?.getBooleanExtra(EXTRA_FIRST_LOADING, false)?: false
        // Doubling is only offered from REWARD_THRESHOLD coins on
        needDouble = if (coins >= REWARD_THRESHOLD) needDouble else false
        binding.closeButton.setOnClickListener(this)
        binding.actionButton.setOnClickListener(this)
        // With coins = 50 and needDouble passed as true, the check above clears the flag and the
        // button shows close, while at coins = 100 the flag is kept.
        updateUi(needDouble)
        // The banner is loaded only outside first-loading mode; an error or a reward hides adFrame
        // again.
        if (!isFirstLoading) {
            AdLoader.instance.loadAd(
                1040,
                ScreenUtils.getScreenWidth(this),
                resources.getDimension(R.dimen.ad_banner_height).toInt(),
                object : AdCallback {
                    override fun onTimeout() {}
                    override fun onAdLoaded(adFlyweight: AdFlyweight) {
                        ViewUtils.setVisible(binding.adFrame)
                        adFlyweight.show2(
                            this@RewardAdActivity,
                            binding.adFrame,
                            object : AdEventListener {
                                override fun onAdShown() {}

                                override fun onAdDismissed() {}

                                override fun onAdError(adError: ApiError) {
                                    ViewUtils.setGone(binding.adFrame)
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
                                    // Receives uuid, adId and requestId from the reward callback.
                                    updateSafetyToken(
                                        "",
                                        "",
                                        uuid,
                                        "",
                                        "",
                                        adId,
                                        "",
                                        "",
                                        requestId
                                    )
                                    ViewUtils.setGone(binding.adFrame)
                                }
                            }
                        )
                    }
                },
                lifecycleScope
            )
        }
        // The subscription is bound to this activity at the STARTED state and delivers on the main
        // dispatcher.
        EventBusHolder.get(EventBus::class.java).subscribe(
            this,
            CoinEvent::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false,
            fun(it: CoinEvent) {
                // Waits until the activity is resumed, then 600 ms more, before applying the coins
                // and replacing the screen.
                lifecycleScope.launchWhenResumed {
                    delay(600)
                    // Example: coins = 200 and an event amount of 200 relaunch the screen with
                    // 400.
                    coins += it.amount
                    if (isFirstLoading) {
                        // In first-loading mode the new screen opens with doubling requested,
                        // otherwise without it; either way its isFirstLoading takes the default
                        // false.
                        start(
                            this@RewardAdActivity,
                            true,
                            coins,
                            StringDecoder.decode("", "")
                        )
                    }else{
                        start(
                            this@RewardAdActivity,
                            false,
                            coins,
                            StringDecoder.decode("", "")
                        )
                    }
                    // This finish uses this instance's needDouble and isFirstLoading, so a
                    // first-loading screen posts no CoinAmount here.
                    finish()
                }
            }
        )
    }

    /**
     * A timed-out ad load is handled the same as a failed or declined doubling.
     */
    override fun onTimeout() {
        handleCloseRequest()
    }

    /**
     * Dismisses the hint dialog. Outside first-loading mode it drops the doubling offer and
     * redraws with the close label so the user can still leave; in first-loading mode it closes
     * the screen.
     */
    fun handleCloseRequest() {
        dismissHintDialog()
        if (!isFirstLoading) {
            Analytics.logEvent(StringDecoder.decode("", ""))
            needDouble = false
            updateUi(false)
        } else {
            Analytics.logEvent(StringDecoder.decode("", ""))
            finish()
        }
    }

    /**
     * A pending close wins over a new ad request, and a running countdown blocks a second request.
     */
    fun requestDoubleReward() {
        if (isClosing) {
            finish()
            return
        } else if (isCountdownRunning) return
        isCountdownRunning = false
        // The hint stays up while the ad loads; handleCloseRequest dismisses it on timeout or
        // error.
        showHintDialog(StringDecoder.decode("", ""))
        AdLoader.instance
            .loadAd(
                2000,
                adFallOutCallback = this,
                coroutineScope = lifecycleScope
            )
    }

    /**
     * Shows the rewarded ad in adContainer; a display error falls back to handleCloseRequest.
     */
    override fun onAdLoaded(adFlyweight: AdFlyweight) {
        adFlyweight.show2(this, binding.adContainer, object : AdEventListener {
            override fun onAdShown() {}

            override fun onAdDismissed() {}

            override fun onAdError(adError: ApiError) {
                handleCloseRequest()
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
                updateSafetyToken(
                    "",
                    "",
                    uuid,
                    "",
                    "",
                    adId,
                    "",
                    "",
                    requestId
                )
                showHintDialog(StringDecoder.decode("", ""))
                // The AdRecord copies every reward field except requestId and is reported under
                // this screen's taskPosition.
                ConfigHolder.reportTask(
                    taskPosition,
                    AdRecord(
                        uuid,
                        slotId,
                        platformId,
                        adId,
                        price,
                        adActivityTime
                    )
                )
            }
        })

    }

    /**
     * Stores doubleMode into needDouble first, so the label choice below and a later finish both
     * see it.
     */
    fun updateUi(doubleMode: Boolean) {
        needDouble = doubleMode
        if (isFirstLoading){
            binding.placeholderView.setVisibility(View.INVISIBLE)
        }
        // Example: coins = 2500 passes 0.25 to the format string, while below REWARD_THRESHOLD a
        // fixed text is shown instead.
        val coinText = if (coins >= REWARD_THRESHOLD) {
            String.format(
                StringDecoder.decode("", ""),
                coins.toFloat() / 10000
            )
        } else {
            StringDecoder.decode("", "")
        }
        val span = SpannableString(coinText)
        // The 25 dp size covers only the characters before the first space, so coinText must
        // contain a space.
        span.setSpan(
            AbsoluteSizeSpan(25, true),
            0,
            coinText.indexOf(" "),
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        binding.coinText.setText(span)
        if (this.needDouble) {
            binding.actionButton.setText(R.string.double_reward)
        } else {
            binding.actionButton.setText(R.string.close_button)
        }
        // In first-loading mode the rewarded ad starts without a button press, under the same hint
        // dialog.
        if (isFirstLoading){
            showHintDialog(StringDecoder.decode("", ""))
            AdLoader.instance
                .loadAd(
                    2000,
                    adFallOutCallback = this,
                    coroutineScope = lifecycleScope
                )
        }
    }

    /**
     * The coin total is posted only when no doubling is pending, coins is positive and the screen
     * is not in first-loading mode.
     */
    override fun finish() {
        if (!needDouble){
            val rewardCoins = coins
            if (rewardCoins > 0 && !isFirstLoading) {
                EventBusHolder.get(EventBus::class.java).postEvent(CoinAmount::class.java.name, CoinAmount(rewardCoins), 0L)
            }
        }
        super.finish()
        if (!needDouble && !isFirstLoading) {
            // Runs on the main looper 200 ms after super.finish, and only under the same
            // conditions as posting the coins.
            Handler(Looper.getMainLooper()).postDelayed({ showCloseDialog() }, 200)
        }
    }

    /**
     * Close marks isClosing before finishing, and the action button either requests doubling or
     * finishes, depending on needDouble.
     */
    override fun onClick(view: View?) {
        if (view == binding.closeButton) {
            isClosing = true
            finish()
        } else if (view == binding.actionButton) {
            if (needDouble) {
                requestDoubleReward()
            } else {
                finish()
            }
        }
    }

    companion object {
        /**
         * Minimum coins for showing the amount and for keeping the doubling offer.
         */
        const val REWARD_THRESHOLD = 100
        @JvmField
        val EXTRA_COINS = StringDecoder.decode("", "")
        @JvmField
        val EXTRA_NEED_DOUBLE = StringDecoder.decode("", "")
        @JvmField
        val EXTRA_TASK_POSITION = StringDecoder.decode("", "")
        @JvmField
        val EXTRA_FIRST_LOADING = StringDecoder.decode("", "")
        /**
         * A null context is ignored, and a context that is not an Activity gets
         * FLAG_ACTIVITY_NEW_TASK, which Android requires to start an activity from it.
         */
        fun start(context: Context?, needDouble: Boolean, coins: Int, taskPosition: String, isFirstLoading:Boolean = false) {
            if (context == null) return
            val intent = Intent(context, RewardAdActivity::class.java)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra(StringDecoder.decode("", ""), coins)
            intent.putExtra(StringDecoder.decode("", ""), needDouble)
            intent.putExtra(StringDecoder.decode("", ""), taskPosition)
            intent.putExtra(StringDecoder.decode("", ""), isFirstLoading)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            context.startActivity(intent)
        }

        /**
         * Shows the tip popup with fixed icon, background, title and content resources and a null
         * final argument.
         */
        fun showCloseDialog() {
            TipPopup.showOnTopActivity(
                R.mipmap.ic_tip_popup,
                R.mipmap.bg_tip_popup,
                R.string.tip_popup_title,
                R.string.tip_popup_content,
                null
            )
        }
    }
}
