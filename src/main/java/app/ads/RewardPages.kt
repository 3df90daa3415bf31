package app.ads

import app.reward.task.AdRecord
import app.wallet.WalletManager

/** Posted on the event bus when the follow-up reward page should open; the host shows it. */
class RewardFollowFragment

/** Posted on the event bus when the wallet page should open; the host shows it. */
class WalletFragment

/** The wallet's account: its coin balance. */
fun WalletManager.getAccount(): WalletManager? = this

val WalletManager.balance: Int get() = balanceFlow.value

/** The ad record a wallet reward is reported with: the last rewarded ad's. */
val WalletManager.channel: AdRecord? get() = FirstTaskManager.adRecord
