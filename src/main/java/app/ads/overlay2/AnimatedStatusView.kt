package app.ads.overlay2

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

// The progress line of the ad promo dialog: a progress text and a reward status, with a pulse and a shimmer
class AnimatedStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    private var progressText: String = ""
    private var rewardStatus: String = ""
    private var progressAnimator: ValueAnimator? = null
    private var shimmerAnimator: ObjectAnimator? = null

    fun setProgress(progress: String) {
        progressText = progress
        text = progressText + rewardStatus
    }

    fun setRewardStatus(status: String) {
        rewardStatus = status
        text = progressText + rewardStatus
    }

    // Restarts the pulse that marks a change of progress
    fun updateProgressAnimator() {
        progressAnimator?.cancel()
        progressAnimator = ValueAnimator.ofFloat(1f, 1.1f, 1f).apply {
            duration = 400L
            addUpdateListener {
                scaleX = it.animatedValue as Float
                scaleY = it.animatedValue as Float
            }
            start()
        }
    }

    // Restarts the endless shimmer (a fading highlight)
    fun updateShimmerAnimator() {
        shimmerAnimator?.cancel()
        shimmerAnimator = ObjectAnimator.ofFloat(this, ALPHA, 1f, 0.6f, 1f).apply {
            duration = 1200L
            repeatCount = ValueAnimator.INFINITE
            start()
        }
    }

    override fun onDetachedFromWindow() {
        progressAnimator?.cancel()
        shimmerAnimator?.cancel()
        super.onDetachedFromWindow()
    }
}
