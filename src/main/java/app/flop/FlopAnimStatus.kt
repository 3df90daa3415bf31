package app.flop

/** What a card of the flop game is doing: resting, waiting its turn to shake, shaking/flipping, or told to flip. */
enum class FlopAnimStatus {
    STILLNESS,
    STANDBY,
    RUNNING,
    FLOP,
}
