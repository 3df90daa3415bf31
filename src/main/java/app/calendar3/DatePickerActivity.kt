/*
 * Lets the user pick a date and enter text, then stores the text with that date through
 * CheckInViewModel. initViews shows the starting date and wires the back, date and save controls.
 * The picker dialog reports its choice through updateDate, which keeps selectedDate and the date
 * label in step. saveDate rejects blank text, formats selectedDate with the same formatter as the
 * label, adds the record and closes the page.
 */
package app.calendar3

import android.app.DatePickerDialog
import androidx.activity.viewModels
import ads.action.Analytics
import app.animdialog.AdLogger
import app.config.BaseDialogActivity
import app.config.ResourceViewModel
import app.util.ToastUtils
import statusbar.StatusBarUtils
import ui.binding.NoviceAwardParser
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DatePickerActivity : BaseDialogActivity() {
    
    // 视图绑定
    private val binding by lazy { NoviceAwardParser.inflate(layoutInflater) }
    
    // 视图模型
    val viewModel: CheckInViewModel by viewModels()
    
    /**
     * Both viewModels() delegates ask this activity's store for the same class under the default
     * key, so dataModel and viewModel are one instance: the one given to the base class is also
     * the one that receives addRecord.
     */
    private val dataModel by viewModels<CheckInViewModel>()

    // 当前日期
    @JvmField
    var selectedDate = Date()
    
    // 日期格式化器
    @JvmField
    val dateFormat = SimpleDateFormat("", Locale.getDefault())

    // ==================== 基类必需方法实现 ====================
    override fun pageName(): String {
        return ""
    }
    
    override fun initViews() {
        // 设置状态栏样式
        StatusBarUtils.setupStatusBar(this, true)
        
        // 初始化日期显示（显示今天）
        showCurrentDate()
        
        // 绑定点击事件
        bindListeners()
    }
    
    override fun viewModel(): ResourceViewModel {
        return dataModel
    }
    
    override fun createBinding(): NoviceAwardParser {
        return binding
    }
    
    // ==================== 初始化 ====================
    
    // 初始化日期显示
    fun showCurrentDate() {
        updateDate(selectedDate)
    }
    
    // 绑定点击事件
    fun bindListeners() {
        // 点击返回
        binding.backButton.setOnClickListener { finish() }
        
        // 点击日期选择区域
        binding.dateLayout.setOnClickListener { showDatePicker() }
        
        // 点击保存按钮
        binding.saveButton.setOnClickListener { saveDate() }
    }

    // ==================== 日期选择 ====================
    
    // 显示日期选择器
    fun showDatePicker() {
        // The dialog starts from the current selection rather than from today, so reopening it
        // shows the last choice.
        val calendar = Calendar.getInstance()
        calendar.time = selectedDate
        
        val year = calendar.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, as DatePickerDialog expects, so the value passes through
        // unchanged; for example, March is 2 both ways.
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        
        DatePickerDialog(this, { _, y, m, d ->
            val newCal = Calendar.getInstance()
            // Only the year, month and day are replaced, and the time of day stays that of when
            // the dialog was confirmed.
            newCal.set(y, m, d)
            updateDate(newCal.time)
        }, year, month, day).show()
    }
    
    // 更新日期显示
    fun updateDate(date: Date) {
        // Every change of date goes through here, so the label always shows the value that
        // saveDate will store.
        selectedDate = date
        binding.dateText.text = dateFormat.format(date)
    }

    // ==================== 保存功能 ====================
    
    // 保存日期
    fun saveDate() {
        // 获取内容
        val content = binding.contentInput.text.toString().trim()
        
        // 验证内容不为空
        if (content.isEmpty()) {
            // Text that is empty or only whitespace is rejected before anything is saved, and the
            // page stays open.
            AdLogger.log("", "", ToastUtils)
            return
        }
        
        // 格式化日期
        val dateStr = dateFormat.format(selectedDate)
        
        // 保存记录
        viewModel.addRecord(content, dateStr)
        
        // The event is logged only after the record is added, and finish runs last, so the record
        // is already stored when the page closes.
        Analytics.logEvent("")
        
        // 关闭页面
        finish()
    }
}
