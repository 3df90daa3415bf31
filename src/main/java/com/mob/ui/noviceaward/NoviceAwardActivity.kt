/*
 * Runs a novice reward screen: a list of tasks grouped by day, a coin counter with a progress bar,
 * a rotating message strip, and the user's avatar and nickname. Task rows report clicks through
 * onTaskUpdated and onTaskDone. These either start the login flow or load a rewarded ad, or they
 * mark a task claimed. Each change edits the task object in memory, writes it to the task DAO on
 * the IO dispatcher and redraws the adapter. DAO flows collected while resumed feed the list and
 * the coin animation. Login results arrive over an app-scoped event bus, and a confirmed login
 * clears a range of stored tasks.
 */
package com.mob.ui.noviceaward

import ads.flyweight.AdLoader as AdFlyweight
import ads.flyweight.ArgumentChecker as AdReporter
import ads.flyweight.AdEventListener as AdShowListener
import Efff7f546fE.ApiError as AdError
import app.ad.callback.AdCallback as RewardAdLoadCallback
import app.ad.callback.AdLoader as RewardAdLoader
import ads.action.Analytics
import app.util.AppContext
import app.config.BaseDialogActivity
import common.NoviceAwardViewModel
import app.animdialog.NoviceAwardPrefs as NoviceTaskConfig
import app.animdialog.TaskListener as TaskClickCallbacks
import app.util.ToastUtils
import databinding.ActivityNoviceAwardBinding
import app.util3.StringDecoder
import eventbus.EventBusProvider as AppScopeViewModelProvider
import eventbus.EventBusCore
import flipper.MessageFlipperAdapter
import coil.request.ImageRequest
import imageloader.ImageLoaders
import auth.AuthResult
import auth.WxLoginManager as LoginManager
import app.sound.SoundManager
import statusbar.StatusBarUtils
import app.dayentry.DayEntry as NoviceTask
import app.dayentry.NoviceAwardDbInitializer as NoviceTaskDatabase
import app.dayentry.toJson
import coil.transform.CircleCropTransformation
import app.account2.ActionCallback as LoginCallback
import app.account2.UserManager

import android.animation.ValueAnimator
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator

import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import com.b.w.mobile.ui.core.R as CoreR

/**
 * The activity passes itself to the day adapter as its TaskClickCallbacks, so row actions come
 * back to onTaskUpdated and onTaskDone here.
 */
class NoviceAwardActivity : BaseDialogActivity(), TaskClickCallbacks {
    val viewModel: NoviceAwardViewModel by viewModels()

    /**
     * Inflated once on first access, then handed to the base class through createBinding, so every
     * listener below touches the same view tree.
     */
    val binding: ActivityNoviceAwardBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityNoviceAwardBinding.inflate(layoutInflater)
    }

    /**
     * Keeps the activity and the clicked task so a finished ad can credit that exact task; only
     * onReward does any work.
     */
    private class AdRewardListener(
        private val activity: NoviceAwardActivity,
        private val task: NoviceTask
    ) : AdShowListener {
        override fun onAdShown() {}

        override fun onAdDismissed() {}

        override fun onAdError(adError: AdError) {}

        override fun onReward(
            uuid: String, slotId: Int, platformId: Int,
            adId: String, price: Long, adActivityTime: Long, requestId: String
        ) {
            AdReporter.report(
                "", "", uuid,
                "", "", adId, "",
                "", requestId
            )
            activity.dismissHintDialog()
            // For a task of the current day that is already within three of its total, the reward
            // is not counted and a limit tip appears instead. With total 10, completed 7 shows the
            // tip, while completed 6 moves on to 7.
            if (task.day == NoviceTaskConfig.daysSinceStart() &&
                task.completed >= task.total - 3
            ) {
                NoviceTaskConfig.showLimitTip()
            } else {
                // The task is changed in place, so the sound choice, the DB write and the dialog
                // all read the new count.
                task.completed++
                if (task.completed == task.total) {
                    SoundManager.play(CoreR.raw.sound_task_complete)
                } else {
                    SoundManager.play(CoreR.raw.sound_task_progress)
                }
                // The write stays off the main thread, and the adapter refresh below does not wait
                // for it.
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    NoviceTaskDatabase.dao.update(task)
                }
                activity.taskAdapter.notifyDataSetChanged()
                // The dialog gets the remaining count. With total 5 and completed just raised to
                // 3, it receives 2 along with the task's reward.
                NoviceAwardTimesDialog.newInstance(task.total - task.completed, task.reward)
                    .show(
                        activity.supportFragmentManager,
                        StringDecoder.decode("", "")
                    )
            }
        }
    }

    /**
     * The day index is read once when the adapter is first built, so it stays fixed for the life
     * of this activity.
     */
    val taskAdapter by lazy {
        NoviceAwardDayAdapter(
            this,
            NoviceTaskConfig.daysSinceStart(),
            this
        )
    }
    val rightHeadAdapter by lazy { BenefitAdapter(this) }

    override fun onTaskUpdated(
        task: NoviceTask,
        overdue: Boolean
    ) {
        // The task's JSON fields are flattened into a string map for analytics, with every value
        // passed through toString.
        val eventMap = mutableMapOf<String, String>()
        val json = task.toJson()
        json.keys().forEach {
            eventMap[it] = json.get(it).toString()
        }
        Analytics.onEvent(
            StringDecoder.decode(if (overdue) "" else "", ""),
            eventMap = eventMap
        )
        // an overdue task always goes through the reward ad
        when (if (overdue) 2 else task.type) {
            // Type 1 starts login, and the outcome comes back through the AuthResult observer set
            // up in initViews. A type that is neither 1 nor 2 matches no branch and does nothing.
            1 -> {
                LoginManager.startWxLogin(this)
            }
            2 -> {
                // The loading hint stays up until the loader calls back with either a loaded ad or
                // a timeout. Both paths dismiss it.
                showHintDialog(CoreR.string.ad_loading)
                RewardAdLoader.instance.loadAd(
                    2000, 0, 0,
                    object : RewardAdLoadCallback {
                        override fun onAdLoaded(adFlyweight: AdFlyweight) {
                            dismissHintDialog()
                            adFlyweight.show(
                                this@NoviceAwardActivity,
                                binding.container,
                                AdRewardListener(this@NoviceAwardActivity, task)
                            )
                        }

                        override fun onTimeout() {
                            dismissHintDialog()
                            ToastUtils.show(
                                "",
                                "",
                                AppContext
                            )
                        }
                    },
                    lifecycleScope
                )
            }
        }
    }

    /**
     * Claiming sets the flag, persists it on IO, and then refreshes the list, shows the reward
     * dialog and plays a sound. Nothing here guards against a second claim of the same task.
     */
    override fun onTaskDone(task: NoviceTask) {
        val eventMap = mutableMapOf<String, String>()
        val json = task.toJson()
        json.keys().forEach {
            eventMap[it] = json.get(it).toString()
        }
        Analytics.onEvent(StringDecoder.decode("", ""), eventMap = eventMap)
        task.claimed = true
        lifecycleScope.launch(Dispatchers.IO) {
            NoviceTaskDatabase.dao.update(task)
        }
        taskAdapter.notifyDataSetChanged()
        NoviceAwardDialog2.newInstance(task.reward).show(
            supportFragmentManager,
            StringDecoder.decode("", "")
        )
        SoundManager.play(CoreR.raw.sound_reward)
    }

    override fun pageName(): String =
        StringDecoder.decode("", "")

    override fun createBinding() = binding

    override fun viewModel() = viewModel


    override fun initViews() {
        StatusBarUtils.setLightMode(this, false)
        val avatarView = binding.avatarImage
        val avatar = UserManager.userInfo.value?.avatar
        val imageLoader = ImageLoaders.imageLoader(avatarView.context)
        val builder = ImageRequest.Builder(avatarView.context)
        // The avatar is null when no user info is loaded yet, and the request is enqueued anyway.
        builder.data(avatar)
        val targetBuilder = builder.target(avatarView)
        targetBuilder.transformations(CircleCropTransformation())
        imageLoader.enqueue(targetBuilder.build())

        binding.nicknameText.text = UserManager.userInfo.value?.nickname ?: ""
        binding.backButton.setOnClickListener { finish() }


        binding.headList.adapter = rightHeadAdapter

        binding.taskList.isNestedScrollingEnabled = false

        binding.taskList.adapter = taskAdapter

        // launchWhenResumed pauses each of these collectors while the activity is not resumed.
        lifecycleScope.launchWhenResumed {
            viewModel.messages.collect {
                // Every emission builds a new flipper adapter and replaces the old one, so the
                // strip restarts on each update.
                val adapter = MessageFlipperAdapter(this@NoviceAwardActivity)
                val messages = it.map { text ->
                    getString(R.string.novice_award_flipper_item, text)
                }
                adapter.setData(messages)
                binding.messageFlipper.setAdapter(adapter)
                binding.messageFlipper.startFlipping()
            }
        }
        lifecycleScope.launchWhenResumed {
            // Each count from the DAO is animated from the value currently shown in the coin text.
            NoviceTaskDatabase.dao.observeCount(NoviceTaskConfig.currentDayMode()).collect {
                animateProgress2(it)
            }
        }
        lifecycleScope.launchWhenResumed {
            NoviceTaskDatabase.dao.observeEntries(NoviceTaskConfig.currentDayMode())
                .collect {
                    // groupBy keeps days in the order they first appear in the emitted list, and
                    // each entry pairs a day with its tasks.
                    it.groupBy { it.day }.let { map ->
                        taskAdapter.updateItems(map.entries.toList(), true)
                    }
                }
        }
        // At startup, a logged-in user has stored tasks between the two day values deleted.
        // onConfirm below repeats the same deletion after a fresh login.
        lifecycleScope.launch(Dispatchers.IO) {
            if (UserManager.isLoggedIn()) {
                NoviceTaskDatabase.dao.deleteBetween(
                    NoviceTaskConfig.daysSinceStart(),
                    NoviceTaskConfig.currentDayMode()
                )
            }
        }

        // AuthResult events are handled on the main dispatcher while the activity is at least
        // CREATED.
        AppScopeViewModelProvider.getViewModel(EventBusCore::class.java).observeEvent<AuthResult>(
            this,
            AuthResult::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false
        ) {
            LoginManager.handleAuthResponse(this, it, object : LoginCallback {
                override fun onError() {
                    dismissHintDialog()
                    ToastUtils.show(
                        "",
                        "",
                        AppContext
                    )
                }

                override fun onConfirm() {
                    dismissHintDialog()
                    ToastUtils.show(
                        "",
                        "",
                        AppContext
                    )
                    lifecycleScope.launch(Dispatchers.IO) {
                        NoviceTaskDatabase.dao.deleteBetween(
                            NoviceTaskConfig.daysSinceStart(),
                            NoviceTaskConfig.currentDayMode()
                        )
                    }
                }

                override fun onRetry() {}

                override fun onDismiss2() {}
            })
        }
    }

    /**
     * The coin text must parse as an Int, because it is the start value for both animations. A
     * null count animates to 0.
     */
    private fun animateProgress2(currentProgress: Int?) {
        val startVideo = binding.coinCount.text.toString().toInt()
        val coinView = binding.coinCount
        val target: Number = currentProgress ?: 0
        // The coin text climbs with an accelerating curve over 500 ms and is formatted on every
        // frame.
        ValueAnimator.ofFloat(startVideo.toFloat(), target.toFloat()).setDuration(500L).apply {
            val format = "${StringDecoder.decode("", "")}${
                StringDecoder.decode(if (target is Float) "" else "", "")
            }f"
            interpolator = AccelerateInterpolator()
            addUpdateListener { coinView.text = String.format(format, it.animatedValue) }
            start()
        }
        // The bar runs linearly from the same start value, at one tenth of the count. Animating to
        // 250 leaves the progress at 25.
        ValueAnimator.ofInt(startVideo, currentProgress ?: 0).apply {
            addUpdateListener {
                binding.progressBar.progress = (it.animatedValue as Int) / 10
            }
            interpolator = LinearInterpolator()
            duration = 500L
            start()
        }
    }
}
