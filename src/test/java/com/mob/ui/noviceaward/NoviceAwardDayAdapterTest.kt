package com.mob.ui.noviceaward

import android.widget.FrameLayout
import app.animdialog.TaskListener
import app.dayentry.DayEntry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// The award's days: a day bound again after the task database changed lists its new tasks
@RunWith(RobolectricTestRunner::class)
class NoviceAwardDayAdapterTest {

    private fun task(id: Int) = DayEntry(id, 0, 1, true, 0, "task", 10, 1, false, 0)

    @Test
    fun aDayBoundAgainListsItsNewTasks() {
        val context = RuntimeEnvironment.getApplication()
        val adapter = NoviceAwardDayAdapter(context, 1, object : TaskListener {
            override fun onTaskDone(task: DayEntry) {}
            override fun onTaskUpdated(task: DayEntry, overdue: Boolean) {}
        })
        val holder = adapter.onCreateViewHolder(FrameLayout(context), 0)
        adapter.updateItems(mapOf(1 to listOf(task(1))).entries.toList(), true)
        adapter.onBindViewHolder(holder, 0)
        adapter.updateItems(mapOf(1 to listOf(task(1), task(2))).entries.toList(), true)
        adapter.onBindViewHolder(holder, 0)
        assertEquals(2, holder.binding.recyclerView.adapter!!.itemCount)
    }
}
