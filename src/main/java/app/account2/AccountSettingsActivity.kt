package app.account2

import app.databinding.AccountSettingsBinding
import statusbar.StatusBarUtils
import android.content.Intent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.animdialog.UiMessages
import app.browser.BrowserActivity
import app.config.BaseDialogActivity
import app.util.AppContext
import app.util3.Strings
import kotlinx.coroutines.flow.collect

class AccountSettingsActivity : BaseDialogActivity(), CodeListener, CancelListener {
    val viewModel: AccountDeleteViewModel by viewModels()
    val binding: AccountSettingsBinding by lazy {
        AccountSettingsBinding.inflate(layoutInflater)
    }

    override fun createBinding() = binding

    override fun viewModel() = viewModel
    private val deleteDialog: ConfirmCancelDialog by lazy { ConfirmCancelDialog(this) }
    private val adapter: FunctionItemAdapter by lazy { FunctionItemAdapter(this,this) }

    override fun pageName(): String {
        return Strings.decode("", "")
    }

    override fun initViews() {
        StatusBarUtils.setLightStatusBar(this,false)
        binding.backButton.setOnClickListener { finish() }
        binding.recyclerView.adapter = adapter
        adapter.updateItems(viewModel.menuItems.value, true)
        lifecycleScope.launchWhenCreated {
            viewModel.deleteResult.collect { resp->
                if(resp!=null){
                    UiMessages.show("", "", AppContext.instance)
                    UserManager.clearLoginState()
                    val intent = Intent(packageName + Strings.decode("", ""))
                    intent.addCategory(Strings.decode("", ""))
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    startActivity(intent)
                }
            }
        }
    }
    override fun onFunctionCode(code: Int) {
        when(code){
            4 ->{
                deleteDialog.show(supportFragmentManager, Strings.decode("", ""))
            }
            2 ->{
                BrowserActivity.LAUNCHER.start(this, Strings.decode("", ""))
            }
            3 ->{
                // restart this screen's intent under a new action
                intent.action = packageName + Strings.decode("", "")
                intent.component = null
                startActivity(intent)
            }
        }
    }

    override fun onCancel() {
        viewModel.deleteAccount()
    }

}
