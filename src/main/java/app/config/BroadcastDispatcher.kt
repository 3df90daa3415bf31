package app.config

import android.content.Context
import android.content.Intent

class BroadcastDispatcher(
    val intentSource: IntentSource,
    private val intentHandler: IntentHandler? = null
) {
    companion object {
        var instance: BroadcastDispatcher? = null
    }

    init {
        instance = this
    }

    fun onReceive(context: Context, intent: Intent) {
        intentHandler?.handle(context, intent)
    }
}
