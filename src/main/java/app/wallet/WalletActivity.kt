package app.wallet

import app.util.ToastUtils
import Efff7f546fE.ApiError
import flipper.MessageFlipperAdapter
import ads.flyweight.AdEventListener
import ads.flyweight.ArgumentChecker as AdEventReporter
import ads.flyweight.AdLoader as AdFlyweight
import android.animation.ValueAnimator
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.TextView
import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.ad.callback.AdCallback
import app.ad.callback.AdLoader
import app.ads.overlay.ProgressCalculator
import app.ads.overlay2.TextViewUpdateListener as TextCountUpListener
import app.animdialog.AdLogger
import app.config.AttachListener as AttachCallback
import app.reward.task.AdRecord
import app.task.TaskManagerImpl
import app.util3.Strings
import app.util.roundFloat
import app.dialog.level.CashoutDialogFragment
import com.b.w.mobile.ui.core.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import logging.LogLevel

class WalletActivity : FragmentActivity() {
    private val withdrawViewModel by viewModels<WalletStateViewModel>()
    private val optionsViewModel by viewModels<OptionsViewModel>()
    lateinit var binding: ActivityWalletBinding
    private val combinedFlow by lazy {
        val adBaseCountFlow = WalletManager.adCountFlow

        adBaseCountFlow.map {
            it
        }
    }


    private val adapter: WithdrawAdapter by lazy {
        WithdrawAdapter(this, WalletItemClickHandler(this))
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWalletBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.withdrawList.adapter = adapter
        binding.withdrawList.itemAnimator = null

        withdrawViewModel.attach(this)
        lifecycleScope.launch {
            withdrawViewModel.state.collect {
                adapter.setItems(it, true)
            }
        }


        lifecycleScope.launch {
            combinedFlow.collectLatest {
                binding.btnWithdrawWholeCash.isEnabled = it != 0;
            }
        }

        lifecycleScope.launch {
            optionsViewModel.options.collect {
                val flipperAdapter = MessageFlipperAdapter(this@WalletActivity)
                flipperAdapter.setItems(it.map {
                    getString(
                        R.string.D5wwwwDw495,
                        (10..30).random(), it
                    )
                })
                binding.messageFlipper.adapter = flipperAdapter
                binding.messageFlipper.startFlipping()
            }
        }

        lifecycleScope.launch {
            withdrawViewModel.state.collect {
                val sortedList = it.sortedBy { it.coin }
                adapter.setItems(sortedList, true)
                if (sortedList.isNotEmpty()) {
                    onItemSelected(sortedList.first())
                }
            }
        }

        lifecycleScope.launch {
            WalletManager.rateFlow.collect {
                        if (binding.hintText.text.isEmpty()) {
                            binding.hintText.text = (it / TaskManagerImpl.rewardCallback.progress).toString()
                        } else {
                            updateTextColor(
                                binding.hintText,
                                binding.hintText.text.toString().toFloat(),
                                ProgressCalculator.calculate(TaskManagerImpl, it),
                                Strings.StringDecoder.decode(
                                    "",
                                    ""
                                ) + Strings.StringDecoder.decode("", "") + ""
                            )
                        }
            }
        }

        // Loads the ad for slot 1020 into the ad container, without event listener
        AdLoader.instance.loadAd(1020, adFallOutCallback = object : AdCallback {
            override fun onAdLoaded(adFlyweight: AdFlyweight) {
                adFlyweight.show(this@WalletActivity, binding.adContainer, null)
            }

            override fun onTimeout() {}
        }, coroutineScope = lifecycleScope)
        binding.background.setOnClickListener {
            finish()
        }

        binding.withdrawTab.setOnClickListener {
            binding.withdrawList.isVisible = true
            binding.recycleList.isVisible = false
            binding.withdrawTab.setBackgroundResource(com.b.w.mobile.ui.core.R.drawable.odmpipmop)
            binding.ArticleBtn.setBackgroundResource(0)
        }
        binding.ArticleBtn.setOnClickListener {
            binding.withdrawList.isVisible = false
            binding.recycleList.isVisible = true
            binding.withdrawTab.setBackgroundResource(0)
            binding.ArticleBtn.setBackgroundResource(com.b.w.mobile.ui.core.R.drawable.odmpipmop)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun updateTextColor(textView: TextView, fromValue: Float,
                                toValue: Float, formatStr: String) {
        val textAnim = ValueAnimator.ofFloat(fromValue, toValue)
        textAnim.setDuration((400).toLong())
        textAnim.interpolator = AccelerateInterpolator()
        textAnim.addUpdateListener(TextCountUpListener(textView, formatStr))
        textAnim.start()
    }

    fun onItemSelected(item: WalletState) {
        adapter.selectedIndex = adapter.items.indexOf(item)
        binding.withdrawPrice.text = (item.coin / 10000f).roundFloat(1).toString()
        binding.coins.text = "${item.coin}"
        binding.coins.isSelected = withdrawViewModel.isAmountSufficient(item.coin)
        binding.btnWithdrawStart.isSelected = item.remain == 1
    }

    class WalletItemClickHandler(private val walletActivity: WalletActivity) : WalletItemCallback {
        override fun onWalletItemSelected(walletItemData: WalletState?) {
            val isCoinSufficient =
                WalletManager.firstConfig?.coin?.let {
                    WalletManager.adCount >= it
                } ?: false

            val canWithdraw =
                WalletManager.firstConfig?.remain ?: 0 > 0 &&
                        WalletManager.firstConfig?.additional?.canWithDraw == true


            if (isCoinSufficient && canWithdraw) {
               walletActivity.onStartWithdraw()
            } else {
                CashoutDialogFragment.showWithdraw(
                    walletActivity.supportFragmentManager,
                    walletActivity.adapter.items[walletActivity.adapter.selectedIndex]?.toWithdrawItem()
                )
            }
        }
    }

    private fun onStartWithdraw() {
        val firstConfig = WalletManager.firstConfig ?: return
        val currentAdsState = WalletManager.adCountFlow.value
        if (currentAdsState.toInt() < firstConfig.coin) {
            ToastUtils.show("")
            return
        }

        showLoadingAnimation(true)
        AdLoader.instance.loadAd(2000, adFallOutCallback = object : AdCallback {
            override fun onAdLoaded(adFlyweight: AdFlyweight) {
                closeLoadingAnimation()
                adFlyweight.show(this@WalletActivity, binding.adContainer, object : AdEventListener {
                    override fun onAdShown() {}

                    override fun onAdDismissed() {}

                    override fun onAdError(adError: ApiError) {
                        AdLogger.log("", "", LogLevel.DEFAULT)
                    }

                    override fun onReward(
                        uuid: String, slotId: Int, platformId: Int,
                        adId: String, price: Long, adActivityTime: Long,
                        requestId: String
                    ) {
                        AdEventReporter.report("", "", uuid, "", "", adId, "", "", requestId)
                        closeLoadingAnimation()
                        showMessage(Strings.StringDecoder.decode("", ""))
                        TaskManagerImpl.reportTask(
                            Strings.StringDecoder.decode("", ""),
                            AdRecord(uuid, slotId, platformId, adId, price, adActivityTime)
                        )
                    }
                })
            }

            override fun onTimeout() {
                AdLogger.log("", "", LogLevel.DEFAULT)
                closeLoadingAnimation()
            }
        }, coroutineScope = lifecycleScope)
    }

    fun showMessage(message: String) {
        ToastUtils.show(message)
    }

    private fun showLoadingAnimation(showHintText: Boolean) {
        binding.loadingBg.visibility = View.VISIBLE
        binding.progressBar.visibility = View.VISIBLE
        binding.loadingText.visibility = View.VISIBLE
    }

    fun closeLoadingAnimation() {
        binding.loadingBg.visibility = View.GONE
        binding.progressBar.visibility = View.GONE
        binding.loadingText.visibility = View.GONE
    }

}
