/*
 * Gives comparators a reversed extension backed by the standard library's reversal; the aliased
 * import keeps it from calling itself.
 */
package app.media

import kotlin.comparisons.reversed as stdReversed

fun <T> Comparator<T>.reversed(): Comparator<T> = this.stdReversed()
