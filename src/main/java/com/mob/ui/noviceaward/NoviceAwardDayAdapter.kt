package com.mob.ui.noviceaward

import app.config.BindingListAdapter
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dayentry.DayEntry
import binding.NoviceAwardDayBinding
import app.animdialog.TaskListener

class NoviceAwardDayAdapter(
    context: Context,
    private val currentDay: Int,
    private val taskOption: TaskListener
) : BindingListAdapter<Map.Entry<Int, List<DayEntry>>, NoviceAwardDayBinding>(context) {

    private val adaptersByDay by lazy { mutableMapOf<Int, NoviceAwardTaskAdapter>() }

    override fun bindItem(viewBinding: NoviceAwardDayBinding, data: Map.Entry<Int, List<DayEntry>>) {
        viewBinding.title.text = context.getString(R.string.novice_award_day_title, data.key)
        viewBinding.lockIcon.visibility = if (currentDay >= data.key) View.GONE else View.VISIBLE
        if (adaptersByDay[items.indexOf(data)] == null) {
            val adapter = NoviceAwardTaskAdapter(context, currentDay, taskOption)
            adapter.updateItems(data.value, true)
            adaptersByDay[items.indexOf(data)] = adapter
        }
        adaptersByDay[items.indexOf(data)]!!.updateItems(data.value, true)
        viewBinding.recyclerView.adapter = adaptersByDay[items.indexOf(data)]
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): NoviceAwardDayBinding {
        return NoviceAwardDayBinding.inflate(LayoutInflater.from(context), parent, false)
    }
}
