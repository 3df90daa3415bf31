/*
 * Plays a staged reward reveal and fills in the coin text. When an earlier animation ends,
 * LaunchOnEndListener sets the coin text, shows and scales a layer, then calls observeAdFlowFrom
 * and fades in six views, and finally calls observeTasksFrom. Each stage starts only from the
 * previous animator's onAnimationEnd, so the order is fixed. Both paths read the dialog's binding
 * and coinNum. Both show coinNum divided by the task manager's progress.
 */
package app.ads.overlay

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import androidx.lifecycle.lifecycleScope
import app.reward.RewardTable.AdCompletionMessage
import app.task.TaskManagerImpl
import app.util.ViewUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RewardAdDialog {

    /**
     * Attach to an earlier animator; its end starts the whole reveal chain.
     */
    class LaunchOnEndListener(private val dialog: RewardAdDialog) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}

        override fun onAnimationRepeat(animation: Animator) {}

        override fun onAnimationEnd(animation: Animator) {

            // The work runs in the dialog's lifecycleScope, so it is cancelled with that
            // lifecycle.
            dialog.lifecycleScope.launch {
                // Example: coinNum 100 and progress 4 give the text "25".
                dialog.binding.coinText.text = (dialog.coinNum / TaskManagerImpl.instance.getProgress()).toString()
                // ビューを表示
                ViewUtils.setVisible(dialog.binding.scaleLayer)

                // The three keyframes are evenly spaced over 600 ms, so the layer grows to 1.1 at
                // about 300 ms and settles back to 1.
                val scaleAnimator = ValueAnimator.ofFloat(0.75f, 1.1f, 1f)
                scaleAnimator.duration = 600L // アニメーションの持続時間を設定
                scaleAnimator.interpolator = LinearInterpolator()
                // The same value goes to both axes, so the layer scales evenly.
                scaleAnimator.addUpdateListener {
                    dialog.binding.scaleLayer.scaleX = scaleAnimator.animatedValue as Float
                    dialog.binding.scaleLayer.scaleY = scaleAnimator.animatedValue as Float
                }
                scaleAnimator.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}

                    override fun onAnimationRepeat(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {
                        dialog.observeAdFlowFrom() // アニメーション完了後に後続の処理
                        ViewUtils.setVisible(dialog.binding.visibleView)
                        // All six views fade from 0.3 to full alpha together in 150 ms.
                        val rippleAnimator = ValueAnimator.ofFloat(0.3f, 1f) // 不透明度を制御
                        rippleAnimator.duration = 150L // アニメーションの持続時間を設定

                        rippleAnimator.addUpdateListener {
                            dialog.binding.alphaView1.alpha = rippleAnimator.animatedValue as Float
                            dialog.binding.alphaView2.alpha = rippleAnimator.animatedValue as Float
                            dialog.binding.alphaView3.alpha = rippleAnimator.animatedValue as Float
                            dialog.binding.alphaView4.alpha = rippleAnimator.animatedValue as Float
                            dialog.binding.alphaView5.alpha = rippleAnimator.animatedValue as Float
                            dialog.binding.alphaView6.alpha = rippleAnimator.animatedValue as Float
                        }
                        rippleAnimator.addListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {}

                            override fun onAnimationRepeat(animation: Animator) {}

                            override fun onAnimationEnd(animation: Animator) {
                                dialog.observeTasksFrom() // アニメーション完了後に後続の処理を呼ぶ
                            }

                            override fun onAnimationCancel(animation: Animator) {}
                        })
                        rippleAnimator.start()
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                })
                scaleAnimator.start()
            }
        }

        override fun onAnimationCancel(animation: Animator) {}
    }

    /**
     * The 250 ms delay suspends only the calling coroutine. coinNum is stored before the text is
     * computed, so the text uses the new count.
     */
    suspend fun showDelayedCoinText(taskCompletedMessage: AdCompletionMessage) {
        delay(250L)
        setCoinNum(taskCompletedMessage.coinCount)
        binding.coinText.text = (coinNum / TaskManagerImpl.instance.getProgress()).toString()
    }
}
