package app.net

import okhttp3.Interceptor

/** Hooks into one request: its [interceptor] (when given) sees the call on its way to the server and back. */
open class RequestHook(val interceptor: Interceptor?)
