package app.wallet

/**
 * Outcome of a withdraw request (SUCCESS, FAILED) or of the check before it (START_WITHDRAW when every
 * condition holds, else the one that fails). WithdrawActivity branches on the ordinal, in this order.
 */
enum class WithdrawErrorCode {
    SUCCESS,
    FAILED,
    START_WITHDRAW,
    COIN_DISCONTENT,
    VIEW_COUNT_DISCONTENT,
    LOGIN_DAY_DISCONTENT,
}
