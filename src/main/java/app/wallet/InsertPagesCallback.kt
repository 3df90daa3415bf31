package app.wallet

import androidx.lifecycle.ProcessLifecycleOwner
import app.config.LifecycleScopes
import app.util3.StringDecoder
import com.b.w.mobile.ui.core.currentVariant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InsertPagesCallback : ResultCallback {
    override fun onSuccess() {
        val owner = ProcessLifecycleOwner.get()
        LifecycleScopes.lifecycleScopeOf("", "", owner, owner).launch(Dispatchers.IO) {
            val mgr = WalletManager.instance
            val raw = mgr.getFirstConfig()?.additional?.flag
            val needView = mgr.getFirstConfig()?.additional?.needViewCount ?: 5
            val banner = WithdrawItem(
                progress = 0, adCount = 30, coinCount = 30, iconUrl = raw,
                seedCount = 1, needViewCount = needView,
                isClaimed = true, isGoal = false, isAd = false, isCashout = false
            )
            val needed = if (currentVariant() == StringDecoder.decode("", "")) {
                val base: MutableList<WithdrawItem> = mutableListOf(banner)
                base.addAll(mgr.buildWalletItems())
                base
            } else mutableListOf(banner)
            needed.forEach { ItemRepository.instance.recordDao().insert(it) }
        }
    }

    override fun onFailed() {
        // no-op
    }
}
