/*
 * Shows one two-choice question from QaViewModel, puts its correct and incorrect answers on the
 * two buttons in random order, and keeps a hint line in step with the view model's pass count.
 * initViews prepares the database, starts collectors on the count and question flows, then updates
 * the config and asks for a question. Clicking a button either opens an ad dialog whose reward or
 * dismiss can raise the pass count, or shakes the button and plays a sound. The lazily made
 * SoundPlayer is paused in onPause and released in onDestroy.
 */
package com.app.mobile.ui.qa

import ads.action.Analytics
import ads.view.AdDialogHelper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import animation.ShakeAnimations
import app.ads.overlay.RewardListener
import app.config.BaseBindingFragment
import app.config.AttachListener as DismissListener
import app.qa.PassTimes
import app.qa.QaViewModel
import app.quiz.PrepopulatedDbProvider
import com.b.w.mobile.ui.core.createTaskFragment as createAdProvider
import app.sound.SoundManager
import app.sound.SoundManager.SoundPlayer
import ui.qa.QaQuestionBinding

class QuizFragment : BaseBindingFragment<QaQuestionBinding>() ,View.OnClickListener{

    private val viewModel: QaViewModel by viewModels()

    /**
     * Built on first access; in this class only onPause and onDestroy touch it, so the first of
     * those calls creates it.
     */
    private val player by lazy { SoundPlayer() }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): QaQuestionBinding {
        return QaQuestionBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        // Runs before the view model is asked to load a question, so the database is set up when
        // loadSelectedConfig is called.
        PrepopulatedDbProvider.initialize(requireContext()) // initialize database

        // Observe the count state and display it as the passCount
        lifecycleScope.launchWhenCreated {
            // Each new count rewrites the hint by formatting it into a string resource.
            viewModel.countState.collect { passCount ->
                binding.hintText.text = getString(R.string.qaStringOne, passCount)
            }
        }

        binding.answerButton0.setOnClickListener(this)
        binding.answerButton1.setOnClickListener(this)

        // Collect the selected question from the viewModel
        lifecycleScope.launchWhenCreated {
            // Null emissions are skipped; the destructuring ignores the first component and takes
            // question, correct answer and incorrect answer.
            viewModel.selectedConfigState.collect { questionAnswer ->
                questionAnswer?.let { (_, question, answerCorrect, answerIncorrect) ->
                    // Set the question text
                    binding.questionText.text = question
                    // Picks 1 or 2: for 1 the correct answer goes on answerButton0, for 2 it goes
                    // on answerButton1, so its position changes from question to question.
                    val windowSize = (1..2).random()
                    when (windowSize) {
                        1 -> {
                            bindCorrectAnswer(binding.answerButton0, answerCorrect)
                            bindWrongAnswer(binding.answerButton1, answerIncorrect)
                        }

                        else -> {
                            bindCorrectAnswer(binding.answerButton1, answerCorrect)
                            bindWrongAnswer(binding.answerButton0, answerIncorrect)
                        }
                    }
                }

            }
        }
        // The config is updated before loadSelectedConfig is called.
        viewModel.updateConfig(PassTimes(5))
        viewModel.loadSelectedConfig() // Load the selected question
    }

    /**
     * Resets the background and writes the tag that onClick reads to choose its branch.
     */
    private fun bindCorrectAnswer(button: Button, answerCorrect: String) {
        button.setBackgroundResource(R.drawable.qaDrawableSix)
        button.text = answerCorrect
        button.tag = ""
    }

    private fun bindWrongAnswer(button: Button, answerIncorrect: String) {
        button.setBackgroundResource(R.drawable.qaDrawableSix)
        button.text = answerIncorrect
        button.tag = ""
    }

    override val screenName: String get() {
        return ""
    }

    override fun onClick(v: View) {
        if (v.tag == "") {
            Analytics.EventTracker.trackClick(
                action = "",
                params = mapOf("" to viewModel.getPassCountValue())
            )

            // Gives the clicked button a different background from the one the bind helpers set.
            v.setBackgroundResource(R.drawable.qaDrawableFive)
            // Shared by both listeners below: whichever of reward or dismiss fires first raises
            // the pass count, and the other then does nothing, so one click adds at most one.
            var rewarded = false
            val adProvider = createAdProvider(
                taskPosition = ""
            )
            adProvider.setOnRewardListener(object : RewardListener {
                override fun onReward() {
                    if (!rewarded) {
                        rewarded = true
                        viewModel.incrementPassCount()
                    }
                }
            })
            adProvider.setDismissListener2(object : DismissListener {
                override fun attach(activity: FragmentActivity) {
                    if (!rewarded) {
                        rewarded = true
                        viewModel.incrementPassCount()
                    }
                }

            })
            // The child fragment manager is passed in both manager arguments of the dialog helper.
            val fragmentManager = childFragmentManager
            AdDialogHelper.showAdDialog(
                "",
                "",
                fragmentManager,
                "", "",
                adProvider,
                fragmentManager
            )
        } else {
            Analytics.EventTracker.trackClick(
                action = ""
            )
            // In this branch there is no ad: the clicked button shakes horizontally and a click
            // sound plays.
            ShakeAnimations.horizontalShake(v).start()
            SoundManager.play(com.b.w.mobile.ui.core.R.raw.clickSound)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        player.release()
    }

    override fun onPause() {
        super.onPause()
        player.pause()
    }


}
