/*
 * Shows a fixed list of four novice benefits. Each row pairs an icon drawable with a text
 * resource, and each inflated item view binds one option's icon and label.
 */
package com.mob.ui.noviceaward

import DialogBindings.BenefitItemBinding
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.config.BindingListAdapter
import app.animdialog.NoviceAwardOption

class BenefitAdapter(context: Context) : BindingListAdapter<NoviceAwardOption, BenefitItemBinding>(context) {

    /**
     * The items are added once, in the constructor, so the order of this list is the order in
     * which the rows appear.
     */
    init {
        addItems(
            listOf(
                NoviceAwardOption(R.drawable.novice_benefit_icon_1, R.string.novice_benefit_text_1),
                NoviceAwardOption(R.drawable.novice_benefit_icon_2, R.string.novice_benefit_text_2),
                NoviceAwardOption(R.drawable.novice_benefit_icon_3, R.string.novice_benefit_text_3),
                NoviceAwardOption(R.drawable.novice_benefit_icon_4, R.string.novice_benefit_text_4)
            )
        )
    }
    /**
     * The row is inflated with attachToParent false, so the list attaches the view itself.
     */
    override fun createBinding(parent: ViewGroup, viewType: Int) =
        BenefitItemBinding.inflate(LayoutInflater.from(context), parent, false)

    override fun bindItem(viewBinding: BenefitItemBinding, data: NoviceAwardOption) {
        viewBinding.icon.setImageResource(data.iconRes)
        viewBinding.label.setText(data.textRes)
    }
}
