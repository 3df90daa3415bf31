package app.wallet

import com.b.w.mobile.ui.core.R
import flipper.MessageFlipperAdapter
import kotlinx.coroutines.flow.FlowCollector

/** Shows the option messages in the withdraw page v2's scrolling message flipper, as the wallet page does. */
class MessageListCollector(private val activity: WithdrawActivity2) : FlowCollector<List<String>> {
    override suspend fun emit(value: List<String>) {
        val flipperAdapter = MessageFlipperAdapter(activity)
        flipperAdapter.setItems(value.map { activity.getString(R.string.D5wwwwDw495, (10..30).random(), it) })
        activity.binding.messageFlipper.adapter = flipperAdapter
        activity.binding.messageFlipper.startFlipping()
    }
}
