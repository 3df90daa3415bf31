package app.chat

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ads.action.EventTracker
import app.bindings.ItemBinding
import app.config.BindingListAdapter
import app.util3.StringDecoder

// List adapter showing an icon, a name and a message text with highlighted parts.
// Tapping an item opens MessageListActivity for that item.
class HighlightAdapter(context: Context) : BindingListAdapter<MessageItem, ItemBinding>(context) {

    override fun createBinding(parent: ViewGroup, viewType: Int): ItemBinding {
        return ItemBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun bindItem(viewBinding: ItemBinding, data: MessageItem) {
        // Set profile image
        viewBinding.icon.setImageResource(data.imageResId)

        // Set name and message with color highlighting
        viewBinding.nameText.text = data.name
        viewBinding.messageText.text = highlightText(data.lastMessage)

        // Set click listener
        viewBinding.root.setOnClickListener { view: View ->
            // Track event
            EventTracker.trackEvent(StringDecoder.decode("", ""))

            val adapter = this
            MessageListActivity.start(data.name, data.imageResId, adapter.items.indexOf(data), adapter.context)
        }
    }

    /**
     * Colors every range from an opening marker up to and including the next closing marker.
     */
    fun highlightText(text: String): SpannableString {
        val spannable = SpannableString(text)

        var startIndex = 0
        while (true) {
            val openIndex = text.indexOf(StringDecoder.decode("", ""), startIndex)
            val closeIndex = text.indexOf(StringDecoder.decode("", ""), openIndex)
            if (openIndex >= 0 && closeIndex >= 0) {
                spannable.setSpan(
                    ForegroundColorSpan(Color.parseColor(StringDecoder.decode("", ""))),
                    openIndex,
                    closeIndex + 1,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                // Continue searching after the closing marker
                startIndex = closeIndex
            } else {
                break
            }
        }

        return spannable
    }
}
