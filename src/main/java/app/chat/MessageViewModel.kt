/*
 * messages receives the first batch, newMessage each later message, and scrollEvents a start
 * position and row count to refresh after a claim. shown keeps every loaded message in display
 * order, so an adapter position indexes straight into it.
 */
package app.chat

import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.room.Room
import app.config.ResourceViewModel
import com.b.w.mobile.ui.gchat.simple.db.MessageDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * One chat: the group's messages from the message database, the first at once and each next one
 * (GroupMessageEntity.next) a moment later, as if typed; a claimed reward message is marked and
 * removed from the database.
 */
class MessageViewModel(application: Application) : ResourceViewModel(application) {

    val messages = MutableStateFlow<List<GroupMessageEntity>?>(null)
    val newMessage = MutableStateFlow<GroupMessageEntity?>(null)
    val scrollEvents = MutableStateFlow<Pair<Int, Int>?>(null)

    private val shown = mutableListOf<GroupMessageEntity>()
    private val dao by lazy {
        Room.databaseBuilder(getApplication(), MessageDatabase::class.java, "group_message").build().getMessageDao()
    }

    fun load(groupId: Int, title: String) {
        // Runs on the IO dispatcher. The chain follows next from the last loaded message, waits
        // 1.2 s per step, and ends when next is null, zero or negative, or when an id finds no
        // row.
        viewModelScope.launch(Dispatchers.IO) {
            val first = dao.findRecordsById(groupId)
            shown.addAll(first)
            messages.value = first
            var next = first.lastOrNull()?.next
            while (next != null && next > 0) {
                delay(1200)
                val message = dao.findRecordsById(next).firstOrNull() ?: break
                shown.add(message)
                newMessage.value = message
                next = message.next
            }
        }
    }

    fun claimReward(messageId: Int, position: Int) {
        val message = shown.getOrNull(position)
        // Acts only when the row at position still holds the given id and is an unclaimed reward,
        // so a stale or repeated tap does nothing; Pair(position, 1) asks for that one row to be
        // refreshed.
        if (message == null || message.id != messageId || message.type != MessageAdapter.TYPE_REWARD) return
        message.type = MessageAdapter.TYPE_CLAIMED
        scrollEvents.value = Pair(position, 1)
        viewModelScope.launch(Dispatchers.IO) { dao.deleteById(messageId) }
    }
}
