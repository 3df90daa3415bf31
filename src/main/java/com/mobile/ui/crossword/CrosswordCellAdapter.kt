/*
 * Binds each LevelReward to a crossword cell view. A rewarded level shows only the check mark,
 * while other levels show the level number and label. The number's text size follows the level
 * value, and the icon and text colours follow the status.
 */
package com.mobile.ui.crossword

import app.config.BindingListAdapter
import app.util3.StringDecoder
import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import crossword.LevelReward
import crossword.LevelStatus
import binding.CrosswordCellBinding

class CrosswordCellAdapter(
    context: Context
) : BindingListAdapter<LevelReward, CrosswordCellBinding>(
    context
) {

    override fun bindItem(
        viewBinding: CrosswordCellBinding,
        data: LevelReward
    ) {
        // The reward flag picks one of two exclusive states: when true the label and number are
        // hidden and the check is shown, and when false it is the reverse.
        viewBinding.label.visibility = if (data.reward) View.GONE else View.VISIBLE
        viewBinding.number.visibility = if (data.reward) View.GONE else View.VISIBLE
        viewBinding.check.visibility = if (data.reward) View.VISIBLE else View.GONE

        viewBinding.number.text = data.level.toString()
        // Levels of three or more digits, such as 100, get the large size and 99 or below get the
        // small one; getDimension returns pixels, so COMPLEX_UNIT_PX applies them without further
        // scaling.
        if (data.level >= 100) {
            viewBinding.number
                .setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(com.b.w.mobile.ui.core.R.dimen.cellTextSizeLarge))
        } else {
            viewBinding.number
                .setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(com.b.w.mobile.ui.core.R.dimen.cellTextSizeSmall))
        }
        // Each listed status sets its own icon plus number and label colours; any other status
        // changes none of them, so those views keep what they showed before.
        when (data.status) {
            LevelStatus.CURRENT -> {
                viewBinding.icon.setImageResource(R.drawable.crossword_cell_current)
                viewBinding.number.setTextColor(Color.parseColor(StringDecoder.decode(
                    "", 
                    ""
                )))
                viewBinding.label.setTextColor(Color.parseColor(StringDecoder.decode(
                    "", 
                    ""
                )))
            }

            LevelStatus.ANSWERED -> {
                viewBinding.icon.setImageResource(R.drawable.crossword_cell_answered)
                viewBinding.number.setTextColor(Color.parseColor(StringDecoder.decode(
                    "", 
                    ""
                )))
                viewBinding.label.setTextColor(Color.parseColor(StringDecoder.decode(
                    "", 
                    ""
                )))
            }

            LevelStatus.UNANSWERED -> {
                viewBinding.icon.setImageResource(R.drawable.crossword_cell_unanswered)
                viewBinding.number.setTextColor(Color.parseColor(StringDecoder.decode(
                    "", 
                    ""
                )))
                viewBinding.label.setTextColor(Color.parseColor(StringDecoder.decode(
                    "", 
                    ""
                )))
            }

            else -> {}
        }
    }

    override fun createBinding(
        parent: ViewGroup,
        viewType: Int
    ): CrosswordCellBinding {
        // attachToRoot is false because the list adapter, not the inflater, adds the view to the
        // parent.
        return CrosswordCellBinding.inflate(LayoutInflater.from(context), parent, false)
    }
}
