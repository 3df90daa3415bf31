/*
 * Acts as a suspend block run in a coroutine scope: it builds a coin task dialog for the given
 * coin count and passes it to AdDialogHelper with the host activity's fragment manager.
 */
package app.wallet

import ads.view.AdDialogHelper
import com.b.w.mobile.ui.core.createCoinTaskFragment
import kotlinx.coroutines.CoroutineScope

/**
 * 显示金币对话框的协程
 * @property coinNum 金币数量
 * @property fragment 提现页面Fragment
 */
class ShowCoinDialogCoroutine(
    private val coinNum: Int,
    private val fragment: WithdrawFragment
) : suspend (CoroutineScope) -> Unit {
    /**
     * 执行显示对话框操作
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val dialog = createCoinTaskFragment(coinNum)
        // requireActivity throws if the fragment is detached, so the block must run while it is
        // attached.
        val supportFragmentManager = fragment.requireActivity().supportFragmentManager
        AdDialogHelper.showAdDialog(
            "", "", supportFragmentManager, "", "",
            dialog, supportFragmentManager
        )
    }
}
