package app.chat

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.bindings.ItemBinding
import app.config.BindingListAdapter

/**
 * The messages of one chat: each row shows the contact's avatar ([avatarRes]), the sender and the
 * text. A reward message that is not yet claimed reports a tap to [listener].
 */
class MessageAdapter(context: Context, private val avatarRes: Int, private val listener: MessageListener) :
    BindingListAdapter<GroupMessageEntity, ItemBinding>(context) {

    companion object {
        const val TYPE_TEXT = 1
        const val TYPE_REWARD = 2
        const val TYPE_CLAIMED = 3
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ItemBinding =
        ItemBinding.inflate(LayoutInflater.from(context), parent, false)

    override fun bindItem(viewBinding: ItemBinding, data: GroupMessageEntity) {
        if (avatarRes != 0) viewBinding.icon.setImageResource(avatarRes)
        viewBinding.nameText.text = data.name
        viewBinding.messageText.text = data.message
        viewBinding.root.isEnabled = data.type == TYPE_REWARD
        viewBinding.root.setOnClickListener {
            if (data.type == TYPE_REWARD) listener.onMessageChanged(data.id ?: 0, items.indexOf(data))
        }
    }

    fun setMessages(messages: List<GroupMessageEntity>, append: Boolean) = updateItems(messages, !append)

    fun addMessage(message: GroupMessageEntity) = addItem(message)

    fun updateRange(start: Int, count: Int) = notifyItemRangeChanged(start, count)
}
