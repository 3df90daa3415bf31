/*
 * Shows a row of cards, each bound from a FlopState, and drives their animations. A card in
 * STILLNESS gets a shake animator once. A card set to STANDBY plays that shake, and when the shake
 * ends or is cancelled the card returns to STILLNESS and STANDBY passes to the next card that is
 * not flopped, so the shake travels around the list. Tapping a card, or binding it in FLOP, runs
 * the four-step flip from flopCard, which ends by marking the card flopped and reporting its
 * index. Calling startFirst once items exist begins the cycle at card 0.
 */
package com.chat.mobile.ui.flop

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.config.BindingListAdapter
import animation.createShakeAnimator
import ZalneVex.ImageRowBinding
import app.flop.FlopAnimStatus
import com.b.w.mobile.ui.flop.R
import app.flop.FlopState
import app.flop.IndexListener
import app.util3.StringDecoder

class FlopAdapter(
    context: Context,
    val listener: IndexListener
) : BindingListAdapter<FlopState, ImageRowBinding>(context) {

    /**
     * Lets startFirst put the first card in STANDBY only once per adapter.
     */
    var started = false

    override fun createBinding(
        parent: ViewGroup,
        viewType: Int
    ): ImageRowBinding {
        return ImageRowBinding.inflate(
            LayoutInflater.from(context),
            parent, false
        )
    }

    override fun bindItem(
        viewBinding: ImageRowBinding,
        data: FlopState
    ) {
        if (data.flopped) {
            viewBinding.imageView.setImageResource(R.drawable.icon02)
        } else viewBinding.imageView.setImageResource(R.drawable.icon03)

        // A flopped card ignores taps, so each card flips at most once through this listener.
        viewBinding.imageView.isEnabled = !data.flopped
        viewBinding.imageView.setOnClickListener {
            flopCard(viewBinding, data, this@FlopAdapter, it)
        }

        when (data.flopAnimStatus) {
            FlopAnimStatus.FLOP -> {
                // Fires the click listener set just above, so the listener must be attached before
                // this line for a FLOP card to flip as if tapped.
                viewBinding.imageView.performClick()
            }
            FlopAnimStatus.STILLNESS -> {
                if (data.flopAnim == null) {
                    // Stored on the FlopState rather than the view, so it is built once per item
                    // and survives rebinding.
                    data.flopAnim = createShakeAnimator(viewBinding.imageView, 0.9f, 1.1f, 10f, 1000L)
                    data.flopAnim!!.addListener(IdleAnimListener(data, this))
                }
            }
            FlopAnimStatus.STANDBY -> {
                // The safe call means nothing plays if this item was never bound in STILLNESS.
                if (!data.flopped) data.flopAnim?.start()
            }
            else -> {}
        }
    }

    // Passes the standby state on to the next card that is not flopped, wrapping around to the first.
    fun activateNext(currentData: FlopState) {
        // Without this check, the recursion below would never end once every card is flopped.
        if (items.all { it.flopped }) return
        var index = 0
        // With 4 items, a current card at index 3 wraps to index 0, and one at index 1 moves to
        // index 2.
        if (items.indexOf(currentData) != items.size - 1) {
            index = items.indexOf(currentData) + 1
        }
        // Flopped or RUNNING cards are skipped by recursing from the skipped card.
        if (!items[index].flopped && items[index].flopAnimStatus != FlopAnimStatus.RUNNING) {
            items[index].flopAnimStatus = FlopAnimStatus.STANDBY
            notifyItemChanged(index)
        } else activateNext(items[index])
    }

    fun startFirst() {
        if (!started) {
            started = true
            if (items.isNotEmpty()) {
                items[0].flopAnimStatus = FlopAnimStatus.STANDBY
                notifyItemChanged(0)
            }
        }
    }

    companion object {
        class FlopEndListener(
            private val data: FlopState,
            private val binding: ImageRowBinding,
            private val adapter: FlopAdapter
        ) : Animator.AnimatorListener {

            override fun onAnimationStart(animator: Animator) {}

            override fun onAnimationEnd(animator: Animator) {
                data.flopped = true
                data.flopAnimStatus = FlopAnimStatus.STILLNESS
                binding.imageView.isEnabled = false
                // Runs only after all four steps of the set finish. The index is found with
                // indexOf on the adapter's items.
                adapter.listener.onIndexSelected(adapter.items.indexOf(data))
            }

            override fun onAnimationCancel(animator: Animator) {}

            override fun onAnimationRepeat(animator: Animator) {}
        }

        class IdleAnimListener(
            private val data: FlopState,
            private val adapter: FlopAdapter
        ) : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            /**
             * Both end and cancel pass STANDBY on, so a shake cancelled by flopCard still moves
             * the cycle forward.
             */
            private fun end() {
                data.flopAnimStatus = FlopAnimStatus.STILLNESS
                adapter.activateNext(data)
            }
            override fun onAnimationEnd(animation: Animator) = end()
            override fun onAnimationCancel(animation: Animator) = end()
            override fun onAnimationRepeat(animation: Animator) {}
        }

        class ResetImageListener(
            private val binding: ImageRowBinding
        ) : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {}
            override fun onAnimationEnd(animator: Animator) {
                binding.imageView.setImageResource(R.drawable.icon02)
            }
            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
        }

        fun flopCard(
            binding: ImageRowBinding,
            data: FlopState,
            adapter: FlopAdapter,
            view: View
        ) {
            val front = 0f
            val back = 360f

            // The first step turns the view from 0 to 720 degrees over 1100 ms, on the property
            // that StringDecoder.decode returns.
            val firstAnim = ObjectAnimator.ofFloat(binding.imageView,
                StringDecoder.decode("", ""),
                front, back * 2)
            firstAnim.duration = 1100

            // The second step scales the view from 1 to 1.12 over 500 ms.
            val firstAnim2 = ValueAnimator.ofFloat(1f, 1.12f)
            firstAnim2.duration = 500
            firstAnim2.addUpdateListener {
                scaleUp(binding, it)
            }

            // The third step turns the view from 0 to -360 degrees over 550 ms.
            val secondAnim = ObjectAnimator.ofFloat(binding.imageView,
                StringDecoder.decode("", ""),
                front, -back)
            secondAnim.duration = 550
            secondAnim.addListener(ResetImageListener(binding))

            val secondAnim2 = ValueAnimator.ofFloat(1.12f, 1f)
            secondAnim2.duration = 500
            secondAnim2.addUpdateListener {
                scaleDown(binding, it)
            }

            val animSet = AnimatorSet()
            animSet.playSequentially(
                firstAnim,
                firstAnim2,
                secondAnim,
                secondAnim2
            )
            animSet.start()
            // If the shake is running, cancelling it calls IdleAnimListener, which sets STILLNESS.
            // RUNNING is therefore assigned afterwards, and the shake's leftover scale and
            // rotation are cleared.
            data.flopAnim?.cancel()
            binding.imageView.scaleX = 1f
            binding.imageView.scaleY = 1f
            binding.imageView.rotation = 0f
            data.flopAnimStatus = FlopAnimStatus.RUNNING
            // The set reports its end after about 2650 ms (1100 + 500 + 550 + 500).
            animSet.addListener(FlopEndListener(data, binding, adapter))
        }

        /**
         * Applies the same value to both axes, so the card scales evenly.
         */
        fun scaleUp(binding: ImageRowBinding, animator: ValueAnimator) {
            val scale = animator.animatedValue as Float
            binding.imageView.scaleX = scale
            binding.imageView.scaleY = scale
        }

        fun scaleDown(binding: ImageRowBinding, animator: ValueAnimator) {
            val scale = animator.animatedValue as Float
            binding.imageView.scaleX = scale
            binding.imageView.scaleY = scale
        }
    }

}
