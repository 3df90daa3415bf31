package app.display

import java.lang.ref.WeakReference
import java.util.UUID

// Ads are held weakly so the cache never keeps them alive on its own.
object FeedAdCache {

    private val ads = mutableMapOf<String, WeakReference<FeedAdHolder2>>()

    fun putAd(feedAd: FeedAdHolder2): String {
        val key = UUID.randomUUID().toString()
        ads[key] = WeakReference(feedAd)
        return key
    }

    operator fun get(key: String?): FeedAdHolder2? {
        key ?: return null
        return ads[key]?.get()
    }

    fun remove(key: String?) {
        key ?: return
        ads.remove(key)
    }
}
