/*
 * Drives a 3x3 lucky-draw grid whose eight outer cells form a clockwise ring around a disabled
 * centre. startSpin turns the prize amount into a grid cell. It then runs a ValueAnimator whose
 * integer steps walk the ring through wheelOrder. Each step publishes the landed cell's item index
 * into selectedIndex for the UI to observe. When the animation ends, the caller's
 * OnCompleteListener is notified.
 */
package app.dialog.level

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Application
import android.view.animation.AccelerateDecelerateInterpolator
import app.config.ResourceViewModel
import app.dialog.OnCompleteListener
import kotlinx.coroutines.flow.MutableStateFlow

class LuckyDrawViewModel(application: Application) : ResourceViewModel(application) {

    // 转盘项：按行排列的 3x3 格子，中心位置为不可用的占位
    val items: MutableStateFlow<List<CashNum>> = (
            MutableStateFlow(mutableListOf<CashNum>().apply {
                add(0, CashNum(2000, true))
                add(1, CashNum(100, true))
                add(2, CashNum(0, true))
                add(3, CashNum(30, true))
                add(4, CashNum(0, false))  // 中心位置
                add(5, CashNum(200, true))
                add(6, CashNum(300, true))
                add(7, CashNum(1000, true))
                add(8, CashNum(0, true))
            }))
    // 当前选中格子索引，初始为无效值
    val selectedIndex: MutableStateFlow<Int> = MutableStateFlow(-1)

    // 转盘呈顺时针环形的索引顺序 (相对于 items 列表)
    private val wheelOrder = listOf(0, 1, 2, 5, 8, 7, 6, 3)

    /**
     * The outcome reaches the caller only through selectedIndex updates and the end callback. As
     * with any ValueAnimator, the thread that calls this needs a Looper.
     */
    fun startSpin(endCashNum: Int, luckyDrawCallback: OnCompleteListener) {
        // 确定目标格子索引
        val endIndex = if (endCashNum != 0) {
            // Takes the first cell whose amount matches, so an amount shared by several cells
            // always lands on the earliest one in items.
            items.value.indexOfFirst { it.cashNum == endCashNum }
        } else {
            // 未中奖时随机选择一个金额为 0 的格子
            listOf(2, 8).random()
        }

        // 找到目标在 wheelOrder 中的索引
        val targetPos = wheelOrder.indexOf(endIndex)

        // 计算总步数：多转四圈
        val total = wheelOrder.size * 4 + targetPos

        // 使用 ValueAnimator 逐步更新选中位置
        ValueAnimator.ofInt(total).apply {
            addUpdateListener { animation ->
                val step = animation.animatedValue as Int
                selectedIndex.value =
                    this@LuckyDrawViewModel.wheelOrder[step % this@LuckyDrawViewModel.wheelOrder.size]
            }
            // The highlight moves slowly at the start and end of the 4000 ms spin and fastest in
            // the middle.
            setInterpolator(AccelerateDecelerateInterpolator())
            duration = 4000
            addListener(AnimationEndListener(luckyDrawCallback))
            start()
        }
    }

    private class AnimationEndListener(private val callback: OnCompleteListener) :
        Animator.AnimatorListener {
        override fun onAnimationStart(animator: Animator) {}

        override fun onAnimationEnd(animator: Animator) {
            // Android also calls onAnimationEnd after a cancel, so the callback runs in both
            // cases.
            callback.onComplete()
        }

        override fun onAnimationCancel(animator: Animator) {}
        override fun onAnimationRepeat(animator: Animator) {}
    }

    fun resetSpin(endCashNum: Int) {
    }
}
