/*
 * On success, builds one withdraw item flagged fakeNovice from the wallet manager's first config
 * and inserts it into the item DAO on an IO coroutine. When the current variant equals a decoded
 * name, the manager's built wallet items are inserted after it. A failed result does nothing.
 */
package app.wallet

import androidx.lifecycle.ProcessLifecycleOwner
import app.config.LifecycleScopes
import app.util3.StringDecoder
import com.b.w.mobile.ui.core.currentVariant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InsertAltPagesCallback : ResultCallback {
    override fun onSuccess() {
        val owner = ProcessLifecycleOwner.get()
        // The inserts run on Dispatchers.IO in a scope obtained for the process lifecycle owner.
        LifecycleScopes.lifecycleScopeOf("", "", owner, owner).launch(Dispatchers.IO) {
            val mgr = WalletManager.instance
            val raw = mgr.firstConfig?.additional?.flag
            // If firstConfig or its additional block is null, this falls back to 5 and flag stays
            // null.
            val needView = mgr.firstConfig?.additional?.needViewCount ?: 5
            val banner = WithdrawItem(
                id = 0, cash = 30, cashVisible = 30, flag = raw,
                weight = 1, needViewCount = needView,
                novice = false, huge = false, mirage = false, fakeNovice = true
            )
            // The banner item always comes first, so for a non-matching variant only the banner is
            // inserted.
            val needed = if (currentVariant() == StringDecoder.decode("", "")) {
                val base: MutableList<WithdrawItem> = mutableListOf(banner)
                base.addAll(mgr.buildWalletItems())
                base
            } else mutableListOf(banner)
            // Items are inserted one call at a time, in list order.
            needed.forEach { ItemRepository.dao.insert(it) }
        }
    }

    override fun onFailed() {
        // no-op
    }
}
