package app.chat

import ads.action.Analytics
import ads.view.AdDialogHelper
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.overlay.RewardListener
import app.chat.databinding.ActivityMessageListBinding
import app.config.BaseDialogActivity
import app.sound.SoundManager.SoundPlayer
import statusbar.StatusBarUtils
import app.util3.Strings
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.createTaskFragment as createRewardDialog

/**
 * Shows one message group as a chat-style list, turns item callbacks from the adapter into a
 * rewarded dialog, and plays sounds tied to the activity lifecycle.
 */
class MessageListActivity : BaseDialogActivity(), MessageListener, RewardListener {
    companion object {
        /**
         * Packs the title and two int extras into the intent. The reads in initViews and in the
         * adapter must use matching keys, or they get null or the default 0.
         */
        fun start(title: String, type: Int, groupId: Int, context: Context) {
            val intent = Intent(context, MessageListActivity::class.java)
            intent.putExtra(Strings.decode("", ""), title)
            intent.putExtra(Strings.decode("", ""), type)
            intent.putExtra(Strings.decode("", ""), groupId)
            context.startActivity(intent)
        }
    }

    /**
     * A synchronized lazy gives createBinding and initViews the same inflated binding, whichever
     * of them runs first.
     */
    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityMessageListBinding.inflate(layoutInflater)
    }
    private val viewModel: MessageViewModel by viewModels()
    /**
     * The adapter gets an int extra from the launching intent (0 when absent) and this activity as
     * its MessageListener, so item callbacks reach onMessageChanged.
     */
    private val adapter: MessageAdapter by lazy {
        MessageAdapter(this, intent.getIntExtra(Strings.decode("", ""), 0), this)
    }
    private val layoutManager by lazy {
        LinearLayoutManager(this)
    }
    private val soundPlayer by lazy {
        SoundPlayer()
    }

    /**
     * These remember which item opened the reward dialog, so onReward can claim for it. They are
     * reset to 0 once claimed.
     */
    private var messageId = 0
    private var position = 0

    override fun pageName(): String {
        return Strings.decode("", "")
    }

    /**
     * Pushes the title down by the status bar height, used as its top margin.
     */
    override fun initViews() {
        (binding.titleView.layoutParams as ConstraintLayout.LayoutParams).setMargins(
            0, StatusBarUtils.getStatusBarHeight(this), 0, 0
        )
        binding.closeButton.setOnClickListener(::onCloseClicked)
        title = intent.getStringExtra(Strings.decode("", ""))
        binding.titleView.text = title
        // stackFromEnd keeps a short list at the bottom, like a chat.
        layoutManager.stackFromEnd = true
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        lifecycleScope.launchWhenCreated {
            viewModel.messages.collect { messages ->
                if (messages != null) {
                    adapter.setMessages(messages, false)
                    // Replacing the whole list jumps to the last item; with 5 messages that is
                    // index 4.
                    layoutManager.scrollToPosition(adapter.itemCount - 1)
                }
            }
        }
        lifecycleScope.launchWhenCreated {
            viewModel.newMessage.collect { message ->
                if (message != null) {
                    adapter.addMessage(message)
                    // The jump is skipped while a smooth scroll is running, so that animation is
                    // not cut off.
                    if (!layoutManager.isSmoothScrolling) {
                        layoutManager.scrollToPosition(adapter.itemCount - 1)
                    }
                }
            }
        }
        lifecycleScope.launchWhenCreated {
            viewModel.scrollEvents.collect { event ->
                if (event != null) {
                    // The first value is both the start of the refreshed range and the scroll
                    // target.
                    adapter.updateRange(event.first, event.second)
                    layoutManager.scrollToPosition(event.first)
                }
            }
        }

        val groupId = intent.getIntExtra(Strings.decode("", ""), 0)
        // The three collectors are launched before load is called.
        viewModel.load(groupId, title.toString())

        // Play sound when entering the screen
        soundPlayer.play(R.raw.enter_sound, 0)
    }

    private fun onCloseClicked(view: View) {
        finish()
    }

    override fun createBinding(): ActivityMessageListBinding {
        return binding
    }

    override fun viewModel(): MessageViewModel {
        return viewModel
    }

    /**
     * Logs an event, opens the reward dialog with this activity as its listener, and stores the
     * item's id and position. A second call before a reward arrives overwrites the stored pair.
     */
    override fun onMessageChanged(messageId: Int, position: Int) {
        Analytics.EventTracker.trackEvent(Strings.decode("", ""))
        val dialog = createRewardDialog(Strings.decode("", ""))
        dialog.setOnRewardListener(this)
        val fragmentManager = supportFragmentManager
        AdDialogHelper.showAdDialog(
            "",
            "",
            fragmentManager,
            "",
            "",
            dialog,
            fragmentManager
        )
        this.messageId = messageId
        this.position = position
    }

    override fun onDestroy() {
        super.onDestroy()
        // Playback follows the lifecycle: pause in onPause, resume in onResume, release here.
        // onRestart also plays a separate sound when the screen comes back from being stopped.
        soundPlayer.release()
    }

    override fun onPause() {
        super.onPause()
        soundPlayer.pause()
    }

    override fun onRestart() {
        super.onRestart()
        soundPlayer.play(R.raw.restart_sound, 0)
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtils.applyScreenOrientation(this, true)
        soundPlayer.resume()
    }

    override fun onReward() {
        // Claims for the item stored by onMessageChanged, then clears the pair back to 0.
        viewModel.claimReward(messageId, position)
        messageId = 0
        position = 0
    }
}
