package crossword

data class LevelReward(val levelInt: Int, val levelStatus: LevelStatus, val reward: Boolean)
