/*
 * A dialog-style screen for choosing entries from a media history list and removing them. onResume
 * reads a key from the intent, asks the view model for that key's list and loads it into the
 * adapter. Tapping a row flips its selection flag, the count is rebuilt, and confirm is enabled
 * only while at least one row is selected; select-all marks every row. Confirm passes each
 * selected row's index to removeHistory and closes after a short delay. itemKey is set in onResume
 * and read by confirm, so confirm depends on onResume having run.
 */
package app.video

import app.animdialog.AdLogger
import app.config.BaseDialogActivity
import app.config.ResultCallback
import logging.LogLevel as LogType
import app.util3.Strings
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import statusbar.StatusBarUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import neo.android.ctscroge.tjb.R
import ui.binding.PageSelectBinding

class PageSelectActivity : BaseDialogActivity() {
    var itemKey: String? = null
    /**
     * Synchronized lazy init, so createBinding and initViews share one inflated binding.
     */
    private val binding: PageSelectBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        PageSelectBinding.inflate(layoutInflater)
    }

    private val viewModel: MediaHistoryViewModel by viewModels()

    val adapter: VideoAdapter by lazy {
        VideoAdapter(this@PageSelectActivity)
    }


    override fun initViews() {

        StatusBarUtils.applyScreenOrientation(this, true)

        binding.close.setOnClickListener {
            finish()
        }
        binding.confirm.setOnClickListener {
            // Walk from the end so removing entries does not shift the indices still to be removed
            adapter.items.reversed().forEach { item ->
                if (item.videoState) {
                    // The index is looked up in adapter.items at each removal, not in the reversed
                    // copy.
                    val indexOf = adapter.items.indexOf(item)
                    viewModel.removeHistory(itemKey ?: Strings.decode("", ""), indexOf)
                }
            }
            // Runs in lifecycleScope, so the 500 ms wait, the log and finish are cancelled if the
            // activity is destroyed first.
            lifecycleScope.launch {
                delay(500)
                AdLogger.log("", "", LogType.DEFAULT)
                finish()
            }
        }

        // Confirm stays disabled until select-all or a row click selects something.
        binding.confirm.isEnabled = false
        binding.selectAll.setOnClickListener {
            adapter.items.forEach { item ->
                item.videoState = true
            }
            // The count is the full list size, so 7 rows show 7, whatever was selected before.
            binding.countText.text = "${Strings.decode("", "")}${adapter.items.size}"
            binding.confirm.setImageDrawable(resources.getDrawable(R.drawable.De3e607eeeD))
            binding.confirm.isEnabled = true
            adapter.notifyDataSetChanged()
        }

        adapter.apply {
            // If the extra is absent, toString() on null gives the text "null".
            url = intent.getStringExtra(Strings.decode("", "")).toString()
        }

        binding.list.adapter = adapter

        adapter.onItemClickListener = object : ResultCallback<VideoItem2> {
            override fun onResult(t: VideoItem2) {
                // indexOf matches by equals, so among equal items only the first is toggled.
                adapter.items[adapter.items.indexOf(t)].apply {
                    videoState = !videoState
                    adapter.notifyItemChanged(adapter.items.indexOf(t))
                }
                // The count is rebuilt on every click: with 2 of 3 rows selected, clearing one
                // gives 1 and confirm stays enabled, while 0 disables it.
                var selectCount = 0

                adapter.items.forEach { item ->
                    if (item.videoState) {
                        selectCount += 1
                    }
                }
                if (selectCount == 0) {
                    binding.confirm.setImageDrawable(resources.getDrawable(R.drawable.Dfff7511fDf))
                    binding.confirm.isEnabled = false
                } else {
                    binding.confirm.setImageDrawable(resources.getDrawable(R.drawable.De3e607eeeD))
                    binding.confirm.isEnabled = true
                }

                binding.countText.text = "${Strings.decode("", "")}$selectCount"
            }

        }
    }

    override fun pageName(): String = Strings.decode("", "")

    override fun viewModel(): MediaHistoryViewModel = viewModel

    override fun createBinding(): PageSelectBinding = binding

    override fun onResume() {
        super.onResume()
        // The key and list are reloaded on every resume, not only on first start.
        itemKey = intent.getStringExtra(Strings.decode("", ""))
        viewModel.getMediaList(itemKey ?: Strings.decode("", ""))?.let { list ->
            adapter.updateItems(list, true)
        }
    }
}
