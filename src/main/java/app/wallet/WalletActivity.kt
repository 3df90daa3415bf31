package app.wallet

import app.util.ToastUtils
import Efff7f546fE.ApiError
import flipper.MessageFlipperAdapter
import ads.flyweight.AdEventListener
import ads.flyweight.ArgumentChecker as AdEventReporter
import ads.flyweight.AdFlyweight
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
import app.dialog.level.CashoutDialogFragment
import com.b.w.mobile.ui.core.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import logging.LogLevel

class WalletActivity : FragmentActivity() {
    private val withdrawViewModel by viewModels<WalletStateViewModel>()
    lateinit var binding: ActivityWalletBinding
    private val combinedFlow by lazy {
        val adBaseCountFlow = WalletManager.adCountFlow

        adBaseCountFlow.map {
            WalletManager.convertClickCountToAdCount(it)
        }
    }


    private val adapter: WithdrawAdapter by lazy {
        WithdrawAdapter(WalletItemClickHandler(this), lifecycleScope)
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
                binding.btnWithdrawWholeCash.isEnabled = it == 0;
            }
        }

        lifecycleScope.launch {
            MessageListBuilder.messageListFlow.collect {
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
                val sortedList = it.sortedBy { it.weight }
                adapter.setItems(sortedList, true)
                if (sortedList.isNotEmpty()) {
                    onItemSelected(sortedList.first())
                }
            }
        }

        lifecycleScope.launch {
            WalletManager.getExistingAdCount().collect {
                        if (binding.hintText.text.isEmpty()) {
                            binding.hintText.text = (it / TaskManagerImpl.instance.rewardCallback.progress).toString()
                        } else {
                            updateTextColor(
                                binding.hintText,
                                binding.hintText.text.toString().toFloat(),
                                ProgressCalculator.calculate(TaskManagerImpl.instance, it),
                                Strings.StringDecoder.decode(
                                    "",
                                    ""
                                ) + Strings.StringDecoder.decode("", "") + ""
                            )
                        }
            }
        }

        lifecycleScope.launch {
            WalletManager.adHostFlow.collect { host ->
                host.attach(object : AttachCallback {
                    override fun attach(activity: FragmentActivity) {
                        // Loads the ad for slot 1020 into the ad container, without event listener
                        AdLoader.instance.load(1020, callback = object : AdCallback {
                            override fun onAdLoaded(adFlyweight: AdFlyweight) {
                                adFlyweight.show(this@WalletActivity, binding.adContainer, null)
                            }

                            override fun onAdFailed() {}
                        }, scope = host.lifecycleScope)
                    }
                })
            }
        }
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

    fun onItemSelected(item: WithdrawItem) {
        adapter.selectedIndex = adapter.items.indexOf(item)
        binding.withdrawPrice.text = item.name
        binding.coins.text = "${item.amountInCoins}"
        binding.coins.isSelected = withdrawViewModel.isAmountSufficient(item.amount)
        binding.btnWithdrawStart.isSelected = item.isAvailable
    }

    class WalletItemClickHandler(private val walletActivity: WalletActivity) : WalletItemCallback {
        override fun onItemClick(walletItemData: WalletState) {
            val isCoinSufficient =
                WalletManager.firstConfig?.coin?.let {
                    WalletManager.getAdCount().toInt() >= it
                } ?: false

            val canWithdraw =
                WalletManager.firstConfig?.remain ?: 0 > 0 &&
                        WalletManager.firstConfig?.additional?.canWithDraw == true


            if (isCoinSufficient && canWithdraw) {
               walletActivity.onStartWithdraw()
            } else {
                CashoutDialogFragment.show(
                    walletActivity.supportFragmentManager,
                    walletActivity.adapter.items[walletActivity.adapter.selectedIndex]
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
        Ads.addListener(object : AdCallback {
            override fun onAdLoaded(adFlyweight: AdFlyweight) {
                closeLoadingAnimation()
                adFlyweight.show(this@WalletActivity, binding.adContainer, object : AdEventListener {
                    override fun onAdShown() {}

                    override fun onAdClicked() {}

                    override fun onAdError(adError: ApiError) {
                        AdLogger.log("", "", LogLevel.DEFAULT)
                    }

                    override fun onAdRewarded(
                        uuid: String, slotId: Int, platformId: Int,
                        adId: String, price: Long, adActivityTime: Long,
                        requestId: String
                    ) {
                        AdEventReporter.report("", "", uuid, "", "", adId, "", "", requestId)
                        closeLoadingAnimation()
                        showMessage(Strings.StringDecoder.decode("", ""))
                        TaskManagerImpl.instance.addAdRecord(
                            Strings.StringDecoder.decode("", ""),
                            AdRecord(uuid, slotId, platformId, adId, price, adActivityTime)
                        )
                    }
                })
            }

            override fun onAdFailed() {
                AdLogger.log("", "", LogLevel.DEFAULT)
                closeLoadingAnimation()
            }
        })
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
