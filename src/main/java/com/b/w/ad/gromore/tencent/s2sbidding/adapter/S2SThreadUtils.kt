/*
 * Sends tasks either to one shared cached thread pool (execute, submit) or to the main looper's
 * queue (post); runOnUiThread only delegates to runOnMainThread. Unlike post, the main-thread path
 * can run the task before the call returns.
 */
package com.b.w.ad.gromore.tencent.s2sbidding.adapter

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

// 竞价请求在后台线程执行，广告回调回到主线程。
object S2SThreadUtils {
    /**
     * Creates threads on demand and reuses idle ones, so bursts of tasks do not wait behind each
     * other.
     */
    private val executor: ExecutorService = Executors.newCachedThreadPool()
    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun execute(runnable: Runnable) {
        executor.execute(runnable)
    }

    @JvmStatic
    fun <T> submit(callable: Callable<T>): Future<T> = executor.submit(callable)

    @JvmStatic
    fun post(runnable: Runnable) {
        mainHandler.post(runnable)
    }

    /** Runs [runnable] now when on the main thread, else posts it there. */
    @JvmStatic
    fun runOnMainThread(runnable: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run() else mainHandler.post(runnable)
    }

    @JvmStatic
    fun runOnUiThread(runnable: Runnable) = runOnMainThread(runnable)
}
