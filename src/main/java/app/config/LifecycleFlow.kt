/*
 * Collects flows only while a LifecycleOwner is at least a given lifecycle state, and steps
 * through lists with wraparound, returning each element with its index so callers can pass that
 * index to the next call.
 */
package app.config

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import logging.Logger as Logging
import app.util3.Strings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Returns the receiver when non-null, otherwise the argument, which may itself be null.
 */
fun <T : Any> T?.coalesce(predicate:T?):T?{
    return this ?: predicate
}
fun <T> LifecycleOwner.collectFlow(
    flow: Flow<T>,
    state: Lifecycle.State = Lifecycle.State.CREATED,
    collector: suspend (T) -> Unit
) {
    lifecycleScope.launch {
        // Collection is cancelled when the lifecycle drops below state and starts a fresh collect
        // when it returns.
        lifecycle.repeatOnLifecycle(state) {
            flow.collect { value ->
                collector(value)
            }
        }
    }
}

// Each collector runs in its own child coroutine while the owner is at least CREATED.
fun LifecycleOwner.collectMultiple(
    vararg collectors: suspend CoroutineScope.() -> Unit
) {
    lifecycleScope.launch {
        lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
            collectors.forEach { collector ->
                launch { collector() }
            }
        }
    }
}
fun <T> List<T>.nextCircular(currentIndex: Int = 0): Pair<T, Int> {
    if (isEmpty()) throw IllegalArgumentException(Strings.decode("", ""))
    // Expects currentIndex in 0 until size; with size 3, index 2 wraps to 0.
    val nextIndex = (currentIndex + 1).rem(this.size)
    Logging.tag(Strings.decode("", "")).log(Strings.decode("", "") + nextIndex + Strings.decode("", "") + get(nextIndex) + Strings.decode("", "") + this + Strings.decode("", "") + size)
    return get(nextIndex) to nextIndex
}
fun <T> List<T>.previousCircular(currentIndex: Int = 0): Pair<T, Int> {
    if (isEmpty()) throw IllegalArgumentException(Strings.decode("", ""))
    // Adding size keeps the value non-negative: index 0 with size 3 gives 2.
    val prevIndex = (currentIndex - 1 + size).rem(size)
    return get(prevIndex) to prevIndex
}
