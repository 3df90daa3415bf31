/*
 * Binds each RewardTier row with a title built from its level and cnt, and its rate shown as a
 * percentage. A row is highlighted when it is the tier the user's login count currently falls in:
 * the count is at least this cnt and below the next tier's cnt. For the last row, reaching its cnt
 * is enough. For example, with cnts 1, 5 and 10 and a login count of 6, only the second row is
 * highlighted. The last row also hides its top badge.
 */
package app.wallet

import ads.feed.BuilderUtils
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import app.account2.UserManager
import app.config.BindingListAdapter
import app.util.gone
import app.util3.Strings.StringDecoder
import databinding.RewardItemBinding

class RewardLevelAdapter(context: Context) :
  BindingListAdapter<RewardTier, RewardItemBinding>(context) {

  override fun bindItem(viewBinding: RewardItemBinding, data: RewardTier) {
    val builder = StringBuilder()
    BuilderUtils.appendValue(builder, data.level, "", "")
    viewBinding.titleText.text = builder.append(data.cnt).append(StringDecoder.decode("", "")).toString()
    viewBinding.rateText.text = "${data.rate}%"
    if(UserManager.getLoginCount() >= data.cnt){
      // The position comes from indexOf, which scans the list and returns the first equal item, so
      // equal tiers resolve to the earliest index.
      if(items.indexOf(data) != items.size - 1 && UserManager.getLoginCount() < items[items.indexOf(data) + 1].cnt) {
        viewBinding.titleText.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
        viewBinding.rateText.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
      }
      if (items.indexOf(data) == items.size - 1){
        viewBinding.titleText.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
        viewBinding.rateText.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
      }
    }
    // The last row has no next tier to compare against, so reaching its cnt is enough, and its
    // badge is always hidden.
    if (items.indexOf(data) == items.size - 1){
      viewBinding.topBadge.gone()
      if(UserManager.getLoginCount() >= data.cnt)
      {
        highlightText(viewBinding.titleText)
        highlightText(viewBinding.rateText)
      }
      }else {
      // A login count equal to the next tier's cnt belongs to that tier, not this one.
      if(UserManager.getLoginCount() >= data.cnt && UserManager.getLoginCount() < items[items.indexOf(
          data
        ) + 1].cnt) {
        highlightText(viewBinding.titleText)
        highlightText(viewBinding.rateText)
      }
    }
  }

  fun highlightText(textView: TextView) {
    textView.setTextColor(Color.parseColor(StringDecoder.decode("", "")))

  }

  override fun createBinding(
    parent: ViewGroup,
    viewType: Int
  ): RewardItemBinding {
    return RewardItemBinding.inflate(LayoutInflater.from(
      context), parent, false)
  }
}
