package com.mobile.ui.crossword

import app.ad.callback.AdCallback as AdLoadListener
import app.ad.callback.AdLoader
import ads.flyweight.AdLoader as AdFlyweight
import ads.flyweight.ArgumentChecker as AdReporter
import ads.flyweight.AdEventListener as AdShowListener
import Efff7f546fE.ApiError as AdError
import ads.action.Analytics
import android.animation.Animator
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.dao.DictionaryLoader as AssetLoader
import app.config.AttachListener as ActivityCallback
import app.config.BaseBindingFragment
import app.config.ResultCallback as OnResultListener
import com.b.w.mobile.ui.core.createTaskFragment as newRewardDialog
import databinding.FragmentCrosswordBinding
import app.util3.StringDecoder
import app.ads.overlay.RewardListener
import ads.view.AdDialogHelper as DialogShower
import crossword.CrosswordViewModel
import crossword.LevelTimes as GameConfig
import crossword.CrosswordAdapter as OptionAdapter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.animdialog.UiMessages
import logging.LogLevel as LogType
import app.sound.SoundManager as SoundEffects
import app.sound.SoundManager.SoundPlayer
import statusbar.StatusBarUtils as StatusBars
import app.util.setGone
import app.util.setVisible

class CrosswordFragment : BaseBindingFragment<FragmentCrosswordBinding>(),
    OnResultListener<String>,
    CrosswordView.OnAnimationEndListener {

    override fun onAnimationEnd() {
        viewModel.loadPage()
    }

    private val soundPlayer by lazy { SoundPlayer() }
    private val viewModel by viewModels<CrosswordViewModel>()
    private val boardView by lazy {
        OptionAdapter(requireContext()).apply {
            onItemClickListener = this@CrosswordFragment
        }
    }
    private val wordAdapter by lazy { CrosswordCellAdapter(requireContext()) }
    private val adClickListener by lazy { AdClickListener() }

    override val screenName: String get() = StringDecoder.decode("", "")

    override fun initViews() {
        AssetLoader.init(requireContext())

        binding.timerTv.typeface = Typeface.createFromAsset(
            requireContext().assets,
            StringDecoder.decode("", "")
        )
        binding.timerTv.paint.isFakeBoldText = true

        binding.boardRv.adapter = boardView
        binding.answerContainer.adapter = wordAdapter

        binding.rewardAd.apply {
            addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    // Replays the animation after a short pause
                    lifecycleScope.launch {
                        delay(1500)
                        binding.rewardAd.playAnimation()
                    }
                }

                override fun onAnimationRepeat(animation: Animator) {}

                override fun onAnimationStart(animation: Animator) {}

            })
            playAnimation()
        }
        binding.rewardAd.setOnClickListener {
            val dialog = newRewardDialog(StringDecoder.decode("", ""))
            val manager = childFragmentManager
            DialogShower.showAdDialog("", "", manager, "", "", dialog, manager)
        }

        binding.clueTv.setOnAnswerRightAnimEndListener(this)

        lifecycleScope.launchWhenCreated {
            viewModel.config.collect { value ->
                value?.let {
                    binding.timerTv.text = value.freeTimes.toString()
                    binding.replayGameHint.text =
                        getString(R.string.hint_time_format, value.freeTimes)
                }
            }
        }
        lifecycleScope.launchWhenCreated {
            viewModel.freeTimes.collect {
                binding.coinTv.text = getString(R.string.coin_count_format, it)
                if (it == 0) {
                    if (isVisible) {
                        soundPlayer.play(com.b.w.mobile.ui.core.R.raw.sound_game_over, 0)
                    }
                    binding.replayGameHint.setVisible()
                    binding.replayGameTips.setVisible()
                    binding.boardRv.setGone()
                    binding.clueTv.setGone()
                } else {
                    binding.replayGameHint.setGone()
                    binding.replayGameTips.setGone()
                    binding.boardRv.setVisible()
                    binding.clueTv.setVisible()
                }
            }
        }

        lifecycleScope.launchWhenCreated {
            viewModel.extraTimes.collect {
                binding.round.text = getString(R.string.round_format, it)
            }
        }

        lifecycleScope.launchWhenCreated {
            viewModel.idiom.collect {
                if (it == null) return@collect
                binding.clueTv.setWords(it.first!!, it.second!!)
            }
        }

        lifecycleScope.launchWhenCreated {
            viewModel.choices.collect {
                if (it.isNullOrEmpty()) return@collect
                it.add(binding.clueTv.centerLetter)
                boardView.setItems(it.shuffled(), true)
            }
        }

        lifecycleScope.launchWhenCreated {
            viewModel.levels.collect {
                if (it.isNullOrEmpty()) return@collect
                wordAdapter.setItems(it, true)
            }
        }

        viewModel.setConfig(GameConfig(20, 20, 10, 5))

        viewModel.loadPage()

        binding.replayGameHint.setOnClickListener(adClickListener)
        binding.replayGameButton.setOnClickListener(adClickListener)
    }

    override fun onResult(t: String) {
        if (t == binding.clueTv.centerLetter) {
            Analytics.trackEvent(
                StringDecoder.decode("", ""),
                params = mapOf(StringDecoder.decode("", "") to viewModel.currentIndex)
            )
            // The answer is filled in only once, whichever callback fires first
            var isGranted = false
            val dialog = newRewardDialog(StringDecoder.decode("", ""))
            dialog.setOnRewardListener(object : RewardListener {
                override fun onReward() {
                    if (!isGranted) {
                        isGranted = true
                        binding.clueTv.showAnswer(t, lifecycleScope)
                    }
                }
            })
            dialog.setDismissListener2(object : ActivityCallback {
                override fun attach(activity: FragmentActivity) {
                    if (!isGranted) {
                        isGranted = true
                        binding.clueTv.showAnswer(t, lifecycleScope)
                    }
                }
            })
            dialog.show(childFragmentManager, StringDecoder.decode("", ""))
            viewModel.useFreeTime()
        } else {
            Analytics.trackEvent(StringDecoder.decode("", ""))
            binding.clueTv.playHighlightAnimation()
            SoundEffects.play(com.b.w.mobile.ui.core.R.raw.sound_wrong)
        }
    }

    private inner class AdClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            Analytics.trackEvent(StringDecoder.decode("", ""))
            if (viewModel.extraTimes.value == 0) {
                UiMessages.log("", "", LogType.TIME)
                return
            }
            showHint(StringDecoder.decode("", ""))
            AdLoader.getInstance().loadAd(
                2000,
                adFallOutCallback = object : AdLoadListener {
                    override fun onAdLoaded(adFlyweight: AdFlyweight) {
                        notifyHostShown()
                        adFlyweight.show(requireActivity(), binding.adContainer, object : AdShowListener {
                            override fun onReward(
                                uuid: String,
                                slotId: Int,
                                platformId: Int,
                                adId: String,
                                price: Long,
                                adActivityTime: Long,
                                requestId: String,
                            ) {
                                AdReporter.report(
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
                                UiMessages.log("", "", LogType.TIME)
                                viewModel.useExtraTime()
                                viewModel.loadPage()
                            }

                            override fun onAdError(adError: AdError) {
                                UiMessages.log("", "", LogType.TIME)
                            }

                            override fun onAdDismissed() {}

                            override fun onAdShown() {}
                        })
                    }

                    override fun onTimeout() {
                        notifyHostShown()
                        UiMessages.log("", "", LogType.TIME)
                    }
                },
                coroutineScope = lifecycleScope,
            )
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ) = FragmentCrosswordBinding.inflate(inflater, container, false)

    override fun onDestroy() {
        super.onDestroy()
        soundPlayer.release()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    override fun onPause() {
        super.onPause()
        soundPlayer.pause()
    }

    override fun onResume() {
        super.onResume()
        StatusBars.setDarkIcons(requireActivity(), false)
    }
}
