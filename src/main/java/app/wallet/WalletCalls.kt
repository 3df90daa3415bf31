package app.wallet

import kotlinx.coroutines.flow.Flow

// The repository and wallet calls in the forms the wallet dialog uses

fun ItemRepository.getInstance(): ItemRepository = this

/** The saved withdraw items, as they change. */
fun ItemRepository.itemFlow(): Flow<List<WithdrawItem>> = dao.observeAll()

/** The wallet sheet's sound is still due (the flag that the coin screens play it on). */
val WalletManager.isFlagPending: Boolean
    get() = isFlagXx()

fun WalletManager.markFlagShown() = clearFlagXx()

/** The automatic withdraw prompt has been shown: it is used up. */
fun WalletManager.consumeAutoWithdraw() = clearAutoWithdraw()
