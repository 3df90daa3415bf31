/*
 * Binds ProgressItem rows into list cells and picks each status icon from the item's status. An
 * item at status 2 also animates its icon. When that animation ends, the item is set to 3 and the
 * next item is set to 2, but only for positions below 2. The whole list is then redrawn. The
 * status fields of the shared items list are the only state linking one row's animation to the
 * next.
 */
package app.dialog

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import app.binding.ItemBinding
import app.config.BindingListAdapter
import app.util3.Strings
import com.b.w.mobile.ui.core.R

class SpinnerAdapter(context: Context) :
    BindingListAdapter<ProgressItem, ItemBinding>(context) {
    override fun createBinding(parent: ViewGroup, viewType: Int): ItemBinding {
        return ItemBinding.inflate(
            LayoutInflater.from(context), parent, false
        )
    }

    override fun bindItem(viewBinding: ItemBinding, data: ProgressItem) {
        viewBinding.titleText.text = data.title
        // Any status other than 2 or 3 gets the same icon as status 1.
        when (data.status) {
            1 -> {
                viewBinding.statusIcon
                    .setImageDrawable(context.getDrawable(R.drawable.IIgg4g526gg))
            }
            2 -> {
                viewBinding.statusIcon
                    .setImageDrawable(context.getDrawable(R.drawable.IInnn3805nn))
                // indexOf uses data-class equality, so the position is that of the first item
                // whose status and title both match.
                val position = items.indexOf(data)
                animateStep(viewBinding.statusIcon, position)
            }
            3 -> {
                viewBinding.statusIcon
                    .setImageDrawable(context.getDrawable(R.drawable.Ic757cc3Icc))
            }
            else -> {
                viewBinding.statusIcon
                    .setImageDrawable(context.getDrawable(R.drawable.IIgg4g526gg))
            }
        }
    }

    fun animateStep(image: ImageView, position: Int) {
        // Animates the image property from 0 to 360 over a 1000 ms cycle. repeatCount 5 gives six
        // cycles, so onAnimationEnd runs after about 6 seconds.
        val animator = ObjectAnimator.ofFloat(image, Strings.decode("", ""), 0f, 360f)
        animator.duration = 1000
        animator.interpolator = LinearInterpolator()
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {}
            override fun onAnimationEnd(animator: Animator) {
                items[position].status = 3
                if (position < 2) {
                    // Start the next step
                    items[position + 1].status = 2
                }
                // Redrawing rebinds every row, so the row just set to 2 starts its own animation.
                notifyDataSetChanged()
            }

            override fun onAnimationRepeat(animator: Animator) {

            }
            override fun onAnimationCancel(animator: Animator) {
            }
        })
        animator.repeatCount = 5
        animator.start()
    }

}
