package crossword

/** Where a level of the crossword stands for the player: played, being played, still ahead. */
enum class LevelStatus {
    ANSWERED,
    CURRENT,
    UNANSWERED,
}
