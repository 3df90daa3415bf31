/*
 * Binds one novice task row: its title, progress bar, count and reward text, the action button or
 * check icon, and the timeline marker and lines. Which button state is shown depends on how the
 * task's day compares with currentDay, and on whether the task is complete and claimed. Clicks go
 * to the TaskListener: onTaskDone for a completed, unclaimed task, and onTaskUpdated otherwise.
 * Every branch sets both the button and the check icon visibility, so a recycled row keeps none of
 * its previous item's state.
 */
package com.mob.ui.noviceaward

import app.config.BindingListAdapter
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.dayentry.DayEntry
import binding.AdConfigurator
import app.util3.StringDecoder
import app.animdialog.TaskListener
import app.util.ViewUtils

class NoviceAwardTaskAdapter(
    context: Context,
    private val currentDay: Int,
    private val taskOption: TaskListener
) : BindingListAdapter<DayEntry, AdConfigurator>(context) {

    override fun createBinding(parent: ViewGroup, viewType: Int): AdConfigurator {
        return AdConfigurator.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun bindItem(viewBinding: AdConfigurator, data: DayEntry) {
        viewBinding.title.text = data.title
        // Integer percentage that truncates toward zero. For example, 1 of 3 gives 33 and 3 of 4
        // gives 75. total must not be zero, because Int division by zero throws.
        viewBinding.progressBar.progress = ((data.completed * 100) / data.total)
        viewBinding.countText.text = context.getString(R.string.novice_task_progress, data.completed, data.total)
        // A completed task's count text turns white.
        if (data.completed == data.total) {
            viewBinding.countText.setTextColor(Color.WHITE)
        } else {
            viewBinding.countText.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
        }
        viewBinding.rewardText.text = context.getString(R.string.novice_task_reward, data.reward)
        val layoutParams = viewBinding.title.layoutParams
        val params = layoutParams as ConstraintLayout.LayoutParams
        // The first row uses margin_first_item_top and every other row uses margin_item_top.
        // first() compares with equals, so a row equal to the first item gets the first-row margin
        // too.
        params.topMargin =
            context.resources.getDimension(if (items.first() == data) com.b.w.mobile.ui.core.R.dimen.margin_first_item_top else com.b.w.mobile.ui.core.R.dimen.margin_item_top)
                .toInt()

        when {
            // Future days always show the locked icon on a disabled button, whatever their
            // progress is.
            data.day > currentDay -> {
                // Ngày tương lai: nút bị vô hiệu hóa
                viewBinding.actionButton.isEnabled = false
                ViewUtils.setVisible(viewBinding.actionButton)
                ViewUtils.setGone(viewBinding.checkIcon)
                viewBinding.actionButton.setImageResource(R.drawable.ic_novice_task_locked)
            }
            // For the current day, a completed and claimed task swaps the button for the check
            // icon, a completed but unclaimed task shows the claim icon, and an incomplete task
            // shows the go icon.
            data.day == currentDay -> {
                // Ngày hiện tại
                if (data.completed == data.total) {
                    if (data.claimed) {
                        // Đã nhận: ẩn nút, hiện dấu tích
                        viewBinding.actionButton.isEnabled = false
                        ViewUtils.setGone(viewBinding.actionButton)
                        ViewUtils.setVisible(viewBinding.checkIcon)
                    } else {
                        // Hoàn thành nhưng chưa nhận: cho phép nhận
                        viewBinding.actionButton.isEnabled = true
                        ViewUtils.setVisible(viewBinding.actionButton)
                        ViewUtils.setGone(viewBinding.checkIcon)
                        viewBinding.actionButton.setImageResource(R.drawable.ic_novice_task_claim)
                    }
                } else {
                    // Chưa hoàn thành
                    viewBinding.actionButton.isEnabled = true
                    ViewUtils.setVisible(viewBinding.actionButton)
                    ViewUtils.setGone(viewBinding.checkIcon)
                    viewBinding.actionButton.setImageResource(R.drawable.ic_novice_task_go)
                }
            }
            else -> {
                // Ngày trong quá khứ
                if (data.completed == data.total) {
                    if (data.claimed) {
                        // Đã nhận: ẩn nút, hiện dấu tích
                        viewBinding.actionButton.isEnabled = false
                        ViewUtils.setGone(viewBinding.actionButton)
                        ViewUtils.setVisible(viewBinding.checkIcon)
                    } else {
                        // Chưa nhận: cho phép nhận
                        viewBinding.actionButton.isEnabled = true
                        ViewUtils.setVisible(viewBinding.actionButton)
                        ViewUtils.setGone(viewBinding.checkIcon)
                        viewBinding.actionButton.setImageResource(R.drawable.ic_novice_task_claim)
                    }
                } else {
                    // Chưa hoàn thành
                    viewBinding.actionButton.isEnabled = true
                    ViewUtils.setVisible(viewBinding.actionButton)
                    ViewUtils.setGone(viewBinding.checkIcon)
                    viewBinding.actionButton.setImageResource(R.drawable.ic_novice_task_go_past)
                }
            }
        }

        // The listener captures this row's data when the row is bound, so it acts on the task
        // shown at that time.
        viewBinding.actionButton.setOnClickListener {
            val d = data
            val day = d.day
            val total = d.total
            val completed = d.completed

            // When the task is complete and unclaimed, onTaskDone is called on any day this
            // listener fires.
            if (completed == total && !d.claimed) {
                // All tasks done, ready to claim - call onClaim
                taskOption.onTaskDone(d)
            } else {
                // Either not done yet or already claimed
                val navigateBack = day < currentDay && completed != total
                taskOption.onTaskUpdated(d, navigateBack)
            }
        }
        // The marker shows done only when completed equals total, regardless of claim status.
        if (data.completed == data.total) {
            viewBinding.markerIcon.setImageResource(R.drawable.ic_novice_task_done)
        } else {
            viewBinding.markerIcon.setImageResource(R.drawable.ic_novice_task_pending)
        }
        // Both lines are reset to visible first so that a recycled row doesn't keep lines hidden
        // for a previous end item.
        ViewUtils.setVisible(viewBinding.topLine)
        ViewUtils.setVisible(viewBinding.bottomLine)
        if (items.first() == data) {
            ViewUtils.setGone(viewBinding.topLine)
        }
        // In a one-item list both the top and bottom lines are hidden.
        if (items.last() == data) {
            ViewUtils.setGone(viewBinding.bottomLine)
        }

        // The last row gets no divider below it.
        viewBinding.divider.visibility =
            if (items.last() == data) View.GONE else View.VISIBLE
    }

}
