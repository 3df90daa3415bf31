/*
 * Immutable value pairing a level number with its LevelStatus and a reward flag.
 */
package crossword

data class LevelReward(val level: Int, val status: LevelStatus, val reward: Boolean)
