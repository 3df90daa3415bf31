package tracking

import okhttp3.Interceptor
import okhttp3.Response

/** The image loaders' HTTP hook. */
object AdTracker {

    /** Hands each image request on to the network unchanged. */
    class Handler : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
    }
}
