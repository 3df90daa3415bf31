/*
 * Immutable holder of four integer counts, with data-class equality and copy.
 */
package crossword

data class LevelTimes(val freeTimes: Int, val awardedTimes: Int, val increaseTimes: Int, val passTimes: Int)
