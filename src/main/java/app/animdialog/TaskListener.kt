/*
 * Callbacks for a day entry that is completed, or updated with an overdue flag.
 */
package app.animdialog

import app.dayentry.DayEntry

interface TaskListener {
    fun onTaskDone(task: DayEntry)

    fun onTaskUpdated(task: DayEntry, overdue: Boolean)
}
