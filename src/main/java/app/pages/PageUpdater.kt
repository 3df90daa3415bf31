package app.pages

import androidx.core.app.proto.GetUinfo.GetUserInfoResp
import eventbus.EventBus
import eventbus.EventBusProvider

/** Hands the latest user info to the pages that show it, through the event bus. */
object PageUpdater {
    fun update(user: GetUserInfoResp?) {
        if (user != null) {
            EventBusProvider.get(EventBus::class.java).post(GetUserInfoResp::class.java.name, user, 0L)
        }
    }
}
