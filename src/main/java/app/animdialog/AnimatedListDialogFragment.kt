/*
 * Shows a full-screen, non-cancellable dialog holding a three-column list of three items, animated
 * on entry. setupViews wires the adapter and spacing, then starts a scale-in that grows the
 * visible items while fading in the header and footer. When that ends, three pulse animators start
 * one after another on the first three children, and each pulse restarts itself after a pause
 * while the lifecycle scope is active. Tapping any item logs an analytics event and swaps this
 * dialog for NoviceAwardDialog in one fragment transaction.
 */
package app.animdialog

import ads.action.Analytics
import app.config.BaseBindingDialogFragment
import app.config.BindingListAdapter
import app.config.GridSpacingItemDecoration
import app.util3.StringDecoder
import bindings.ItemBinding
import bindings.ListDialogBinding
import statusbar.StatusBarUtils
import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.OvershootInterpolator
import androidx.lifecycle.lifecycleScope
import com.b.w.mobile.ui.core.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AnimatedListDialogFragment : BaseBindingDialogFragment<ListDialogBinding>() {

    override fun getTrackingName(): String =
        StringDecoder.decode("", "")

    override fun getDimAmount(): Float = 0f

    override fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun setupViews() {
        StatusBarUtils.setTranslucentStatus(requireActivity(), false)
        // Together with isCancelable = false, neither an outside tap nor back closes the dialog,
        // so the item click handler is the exit path shown here.
        setCanceledOnTouchOutside(false)
        isCancelable = false
        val adapter = OptionAdapter(requireContext())
        binding.list.adapter = adapter
        // The dimension is truncated to whole pixels and then used for both spacing arguments of
        // the three-span grid decoration.
        val spacing = resources.getDimension(R.dimen.C5ww152Cwww).toInt()
        binding.list.addItemDecoration(GridSpacingItemDecoration(3, spacing, spacing, false))
       
        // All items scale animation
        val allItemsAnim = ValueAnimator.ofFloat(0.1f, 1f).apply {
            // One animated value drives both the alpha and the scale, so the header and footer
            // fade in at the same rate as the items grow; the overshoot interpolator carries the
            // value briefly past 1 before it settles.
            addUpdateListener { anim ->
                val scale = anim.animatedValue as Float
                binding.header.alpha = scale
                binding.footer.alpha = scale

                // Only children already laid out are scaled, so a frame that runs before layout
                // changes nothing.
                for (i in 0 until binding.list.layoutManager!!
                    .childCount) {
                    binding.list.layoutManager?.getChildAt(i)?.scaleX = scale
                    binding.list.layoutManager?.getChildAt(i)?.scaleY = scale
                }
            }
            interpolator = OvershootInterpolator(1.25f)
            duration = 400
        }

        // Each pulse grows and shrinks the child at a fixed position over 500 ms, then restarts
        // after a 400 ms delay, giving a 900 ms cycle; if no child exists at that index, the safe
        // calls skip it.
        fun getListItemCountAnimator(index: Int) = ValueAnimator.ofFloat(1f, 1.05f, 1f).apply {
            duration = 500
            addUpdateListener { anim ->
                val scale = anim.animatedValue as Float
                binding.list.layoutManager?.getChildAt(index)?.scaleX = scale
                binding.list.layoutManager?.getChildAt(index)?.scaleY = scale
            }
            interpolator = AccelerateInterpolator()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    lifecycleScope.launch {
                        delay(400)
                        animation.start()
                    }
                }
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }

        val listAnim01 = getListItemCountAnimator(0)

        val listAnim02 = getListItemCountAnimator(1)

        val listAnim03 = getListItemCountAnimator(2)

        allItemsAnim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            // Starts are staggered from the end of the scale-in: the first pulse at 70 ms, the
            // second at 240 ms (70 + 170) and the third at 410 ms.
            override fun onAnimationEnd(animation: Animator) {
                lifecycleScope.launch {
                    delay(70)
                    listAnim01.start()
                    delay(170)
                    listAnim02.start()
                    delay(170)
                    listAnim03.start()
                }
            }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        allItemsAnim.start()
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ListDialogBinding {
        return ListDialogBinding.inflate(inflater, container, false)
    }

    inner class OptionAdapter(context: Context) : BindingListAdapter<Any, ItemBinding>(context) {

        init {
            // bindItem never reads the item data, so only the count matters; three items match the
            // pulse animators for indices 0 to 2.
            addItems(listOf("", "", ""))
        }

        override fun createBinding(parent: ViewGroup, viewType: Int): ItemBinding {
            return ItemBinding.inflate(LayoutInflater.from(context), parent, false)
        }

        override fun bindItem(viewBinding: ItemBinding, data: Any) {
            // Removing this dialog and adding the award dialog in one transaction swaps them
            // together, and commitAllowingStateLoss lets the commit run even after the activity
            // has saved its state.
            viewBinding.root.setOnClickListener { 
                Analytics.EventTracker.track(StringDecoder.decode("", ""))
                val dialog = NoviceAwardDialog()
                this@AnimatedListDialogFragment.requireActivity()
                    .supportFragmentManager
                    .beginTransaction()
                    .remove(this@AnimatedListDialogFragment)
                    .add(dialog, StringDecoder.decode("", ""))
                    .commitAllowingStateLoss()
                this@AnimatedListDialogFragment.dismissAllowingStateLoss() 
            }
        }
    }
}
