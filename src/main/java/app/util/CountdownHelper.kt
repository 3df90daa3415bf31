package app.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlin.time.Duration

object CountdownHelper {

    /**
     * Counts down from [seconds] to 0 in [scope], one step a second, handing each remaining
     * count (0 included) to [onTick], then calls [onFinish].
     */
    fun start(seconds: Int, scope: CoroutineScope, onTick: (Int) -> Unit, onFinish: () -> Unit): Job =
        scope.launch {
            for (remaining in seconds downTo 0) {
                onTick(remaining)
                if (remaining > 0) delay(1000L)
            }
            onFinish()
        }

    fun startCountdown(totalSeconds: Int, scope: CoroutineScope, onTick: (Int) -> Unit, onFinish: () -> Unit): Job =
        start(totalSeconds, scope, onTick, onFinish)

    fun launchCountdown(seconds: Int, scope: CoroutineScope, onTick: (Int) -> Unit, onFinish: () -> Unit): Job =
        start(seconds, scope, onTick, onFinish)

    /**
     * Emits 0 until [count] - 1, waiting [period] after each value.
     */
    fun createTicker(period: Duration, count: Int): Flow<Int> = flow {
        repeat(count) {
            emit(it)
            delay(period)
        }
    }

    fun interval(period: Duration, count: Int): Flow<Int> = createTicker(period, count)
}
