/*
 * Shows a twelve-month grid and a list of check-in records, both read from CheckInViewModel.
 * initViews wires the grid, list and add button, fills the grid, then posts a list refresh.
 * Tapping a past or current month narrows the list to that month's records. Tapping a record
 * offers to delete it, and a confirmed delete reloads both the list and the grid. onResume
 * rebuilds both, so records added in DatePickerActivity appear on return.
 */
package app.calendar3

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.config.BaseBindingFragment
import app.util.ViewUtils as ViewHelper
import app.util3.Strings
import ui.binding.CheckinBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class CheckinFragment : BaseBindingFragment<CheckinBinding>() {

    override val screenName: String get() {
        return Strings.dc("", "")
    }
    private val viewModel: CheckInViewModel by viewModels()

    /**
     * Lazy, so requireActivity is called only on first use, once the fragment is attached.
     */
    private val recordAdapter by lazy { ClickableItemAdapter(requireActivity()) }
    /**
     * Month taps from the adapter pass through onMonthSelected to onMonthClick.
     */
    private val monthAdapter by lazy { DayAdapter(requireActivity()) { onMonthSelected(it) } }

    private val dateFormat = SimpleDateFormat(Strings.dc("", ""), Locale.getDefault())



    override fun initViews() {
        setupMonthGrid()
        setupRecordList()
        setupAddButton()
        // This must run after setupMonthGrid, since it fills monthAdapter, which the grid must
        // already hold.
        buildMonthList()

        // post defers the refresh until the list's view has been laid out.
        binding.recordList.post {
            refreshAfterLayout()
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): CheckinBinding {
        return CheckinBinding.inflate(inflater, container, false)
    }



    fun setupMonthGrid() {
        binding.monthGrid.apply {
            // Four columns lay the twelve months out in three rows.
            layoutManager = GridLayoutManager(context, 4)
            adapter = monthAdapter
        }
    }

    fun setupRecordList() {
        binding.recordList.adapter = recordAdapter
        recordAdapter.setOnItemClick { onRecordClick(it) }
    }

    fun setupAddButton() {
        binding.addButton.setOnClickListener { onAddButtonClick(it) }
    }



    fun buildMonthList() {
        // Calendar.MONTH counts from zero, so adding one gives 1..12; in May, 4 becomes 5.
        val currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1
        val monthList = mutableListOf<MonthState>()

        for (month in 1..12) {
            // Records take priority over the date, so a later month with records is still
            // CHECKED_IN. Otherwise, in May, month 5 is NOT_CHECKED_IN and month 6 is
            // FUTURE_MONTH.
            val status = when {
                viewModel.hasRecordsForMonth(month) -> MonthStatus.CHECKED_IN
                month <= currentMonth -> MonthStatus.NOT_CHECKED_IN
                else -> MonthStatus.FUTURE_MONTH
            }

            monthList.add(
                MonthState(
                    month = month,
                    monthName = month.toString(),
                    status = status,
                    isCurrentMonth = (month == currentMonth)
                )
            )
        }

        monthAdapter.updateItems(monthList, true)
    }



    fun onMonthClick(monthItem: MonthState) {
        // Taps on future months are ignored, so the list is left as it is.
        if (monthItem.status != MonthStatus.FUTURE_MONTH) {
            loadMonth(monthItem.month)
        }
    }

    fun loadMonth(month: Int) {
        val monthRecords = viewModel.getRecordsForMonth(month)

        // Null and empty are handled alike: the list is hidden.
        if (monthRecords.isNullOrEmpty()) {
            recordAdapter.items.clear()
            ViewHelper.setGone(binding.recordList)
        } else {
            recordAdapter.updateItems(monthRecords, true)
            ViewHelper.setVisible(binding.recordList)
        }
    }



    fun refreshRecords() {
        val records = viewModel.getRecords()

        // Unlike loadMonth, this leaves the adapter's items as they were when it hides the list.
        if (records.isNullOrEmpty()) {
            ViewHelper.setGone(binding.recordList)
        } else {
            recordAdapter.updateItems(records, true)
            ViewHelper.setVisible(binding.recordList)
        }
    }

    fun refreshAfterLayout() {
        refreshRecords()
    }



    fun onAddButtonClick(view: View) {

        openAddActivity()
    }

    fun onRecordClick(item: HistoryEntry) {


        showDeleteDialog(item)
    }

    fun onMonthSelected(month: MonthState) {


        onMonthClick(month)
    }



    fun showDeleteDialog(item: HistoryEntry) {
        AlertDialog.Builder(requireActivity()).apply {
            setTitle(Strings.dc("", ""))
            setMessage(Strings.dc("", ""))
            // Only the positive button leads to a delete.
            setPositiveButton(Strings.dc("", "")) { dialog, which ->
                onDeleteConfirmed(item, dialog, which)
            }
            setNegativeButton(Strings.dc("", "")) { dialog, which ->
                ignoreClick(dialog, which)
            }
        }.create().show()
    }

     fun ignoreClick(dialog: DialogInterface, which: Int) {
     }

     fun doNothing(dialog: DialogInterface, which: Int) {
    }

    fun onDeleteConfirmed(item: HistoryEntry, dialog: DialogInterface, which: Int) {
        // The list may show one month only: the record's place in the stored list is what removeRecord takes
        val index = viewModel.getRecords()?.indexOf(item) ?: -1

        // A record not found in the stored list gives -1 and changes nothing.
        if (index >= 0) {
            viewModel.removeRecord(index)
            refreshRecords()
            // The grid is rebuilt because removing a month's last record changes that month's
            // status.
            buildMonthList()
        }
    }



    fun openAddActivity() {
        val intent = Intent(requireActivity(), DatePickerActivity::class.java)
        startActivity(intent)
    }



    /**
     * Runs on each resume, so the grid and list reflect records changed while the fragment was
     * away.
     */
    override fun onResume() {
        super.onResume()
        buildMonthList()
        refreshRecords()
    }
}
