/*
 * Shows a dialog-style list of withdrawal records. initViews styles the status bar, makes the
 * close button finish the screen and attaches the adapter. It then collects the view model's
 * records, pushing each non-null list into the adapter, and only after that requests a page.
 */
package app.wallet

import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.config.BaseDialogActivity
import app.util3.StringDecoder
import statusbar.StatusBarUtils
import databinding.ActivityWithdrawalRecordBinding

class WithdrawalRecordActivity : BaseDialogActivity(){
    private val viewModel: WithdrawalViewModel by viewModels()
    /**
     * Lazy, so createBinding returns one inflated layout to every caller, and both calls in
     * initViews reach the same view tree.
     */
    private val binding by lazy (LazyThreadSafetyMode.SYNCHRONIZED){
        ActivityWithdrawalRecordBinding.inflate(layoutInflater)
    }
    private val adapter by lazy {
        WithdrawalRecordAdapter(this)
    }
    /**
     * Passed to loadPage and never changed here, so every load asks for type 1.
     */
    private var recordType = 1;
    override fun pageName() = StringDecoder.decode("", "")
    override fun initViews(){
        // 设置状态栏
        StatusBarUtils.setStatusBar(this, -0x1, true)
        createBinding().closeButton.setOnClickListener(::onCloseClicked)
        createBinding().recyclerView.adapter = adapter
        lifecycleScope.launchWhenCreated {
            // Collection runs only while the screen is RESUMED and restarts when it returns.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.records.collect{
                    // Null emissions are skipped, and the list already shown stays.
                    it?.let {
                        adapter.updateItems(it, true)
                    }

                }
            }
        }
        viewModel.loadPage(recordType)
    }
    override fun createBinding(): ActivityWithdrawalRecordBinding {
        return binding
    }
    override fun viewModel(): WithdrawalViewModel {
        return viewModel
    }
    private fun onCloseClicked(view: View) {
        finish()
    }
}
