package com.app.mobile.ui.pwheel

import app.ad.callback.AdLoader as AdManager
import ads.view.AdDialogHelper
import ads.action.EventTracker
import app.animdialog.AdLogger
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.animation.Animator
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.BounceInterpolator
import android.view.animation.LinearInterpolator
import com.b.w.mobile.ui.core.R as CoreR
import com.b.w.mobile.ui.core.createTaskFragment as createRewardDialog
import app.config.BaseBindingFragment
import app.ui.MainBinding
import app.util3.StringDecoder
import grid.AdConfigurator
import app.grid.GridItemDecoration
import app.grid.BitmapResourceGetter as WheelActions
import app.grid.OnTreasureBoxClickListener as WheelStateListener
import com.app.mobile.ui.pwheel.AdReadyListener
import app.ads.overlay.RewardListener
import kotlin.jvm.internal.Ref
import app.sound.SoundManager as SoundEffects
import app.sound.SoundManager.SoundPlayer
import statusbar.StatusBarUtils
import app.util.ToastUtils
import app.util.ViewUtils

/**
 * Fragment responsible for managing and displaying the treasure wheel screen.
 *
 * This fragment handles the initialization of the treasure wheel, user interactions (e.g., spinning the wheel),
 * managing animations, and displaying rewards. It also integrates with a ViewModel for handling wheel data
 * and a RecyclerView to display the rewards in a grid layout.
 */
class WheelFragment : BaseBindingFragment<MainBinding>(), WheelActions, WheelStateListener {
    private val viewModel: AdConfigurator by viewModels()

    override val screenName: String get() = StringDecoder.decode("",  "")
    private var angle = -45F

    private val adapter by lazy {
        TreasureBoxAdapter(requireContext(), this)
    }

    private val soundPlayer by lazy { SoundPlayer() }

    override fun getResourceId(position: Int): Int { return adapter.getBadgeIcon(adapter.items[position].status) }

    var canSpin = true

    // Pulse animation of the spin button
    val ballAnimator by lazy {
        ValueAnimator.ofFloat(1f, 1.2f, 1f).apply {
            duration = 1300 // Duration for one full pulse cycle
            interpolator = BounceInterpolator()
            addUpdateListener { animator ->
                binding.imageOne.scaleX = animator.animatedValue as Float
                binding.imageOne.scaleY = animator.animatedValue as Float
            }
            addListener(SpinAnimatorListener(this@WheelFragment, this))
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                    if (!canSpin) {
                        this@apply.cancel()
                    }
                }

                override fun onAnimationStart(p0: Animator) {

                }

                override fun onAnimationEnd(p0: Animator) {
                }

                override fun onAnimationCancel(p0: Animator) {

                }
            })
        }
    }

    /**
     * Sets up the grid, the animations, the click listeners and the ad.
     */
    override fun initViews() {
        // Adjust header layout margins for the status bar height
        (binding.contentLayout.layoutParams as ConstraintLayout.LayoutParams).apply {
            val m = resources.getDimension(CoreR.dimen.M7qqqqMq786).toInt()
            val statusBar = StatusBarUtils.getStatusBarHeight(requireContext())
            setMargins(m, (resources.getDimension(CoreR.dimen.Ap9Apppp141) + statusBar).toInt(), resources.getDimension(CoreR.dimen.M7qqqqMq786).toInt(), 0)
        }

        // Set up the RecyclerView with a grid layout and item decoration
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 4, RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(GridItemDecoration(requireContext(), 4, this))

        // Collect state changes from ViewModel
        lifecycleScope.launchWhenCreated {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.spinning
                    .collect { spinning ->
                        if (spinning) {
                            binding.imageOne.rotation -= 170f
                            ViewUtils.visible(binding.animationView)
                            binding.animationView.playAnimation()
                        }
                    }
            }
        }

        lifecycleScope.launchWhenCreated {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.items.collect { items ->
                    val angleStep = 180f / items.size
                    if (items.isNotEmpty()) {
                        items.forEachIndexed { index, item ->
                            angle += angleStep
                            if (angle >= 180f) {
                                angle += angleStep
                                adapter.submitList(items)
                            }
                        }
                    }
                }
            }
        }

        lifecycleScope.launchWhenResumed {
            viewModel.prizeEvents.collect { prizeIndex -> onTreasureBoxClick(prizeIndex) }
        }

        ballAnimator.start()

        viewModel.load()

        binding.imageOne.setOnClickListener {
            EventTracker.trackClick(StringDecoder.decode("",  ""))
            if ((viewModel.remainingSpins.value!!) == 0) {
                AdLogger.log("", "", ToastUtils)
                return@setOnClickListener
            }
            ballAnimator.cancel()
            canSpin = false
            ValueAnimator.ofFloat(1f, 1.2f, 1f).apply {
                duration = 400
                interpolator = LinearInterpolator()
                binding.imageOne.isClickable = false
                addUpdateListener { animator ->
                    binding.imageOne.scaleX = animator.animatedValue as Float
                    binding.imageOne.scaleY = animator.animatedValue as Float
                }
                addListener(object : Animator.AnimatorListener {

                    override fun onAnimationStart(p0: Animator) {

                    }

                    override fun onAnimationEnd(p0: Animator) {
                        viewModel.spin()
                    }

                    override fun onAnimationCancel(p0: Animator) {

                    }

                    override fun onAnimationRepeat(p0: Animator) {

                    }
                })
            }.start()
        }

        // Set up animation listener for spin completion
        binding.animationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                ViewUtils.gone(binding.animationView)
                viewModel.onSpinEnd()

                SoundEffects.play(CoreR.raw.Ax349xxxxA4)

                val dialog = createRewardDialog(StringDecoder.decode("", ""))
                val rewarded = Ref.BooleanRef()
                dialog.setOnRewardListener(object : RewardListener {
                    override fun onReward() {
                        rewarded.element = true
                    }
                })
                dialog.setDismissListener2(AdReadyListener(this@WheelFragment, rewarded))
                val manager = childFragmentManager
                AdDialogHelper.showAdDialog("", "", manager, "", "", dialog, manager)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })

        // Set up checkbox listener
        binding.checkBox.setOnCheckedChangeListener { compoundButton, b ->
            viewModel.setChecked(b)
        }

        lifecycleScope.launchWhenResumed {
            AdManager
                .getInstance()
                .loadAd(
                    1040,
                    resources.getDimension(CoreR.dimen.Gwww8575wwG).toInt(),
                    0,
                    AdLoadListener(this@WheelFragment),
                    lifecycleScope
                )
        }
    }

    override fun onTreasureBoxClick(prizeIndex: Int) {
        EventTracker.trackClick(StringDecoder.decode("", ""))

        val dialog = createRewardDialog(StringDecoder.decode("", ""))
        dialog.setOnRewardListener(object : RewardListener {
            override fun onReward() {
                viewModel.claimPrize(prizeIndex)
            }
        })
        val manager = childFragmentManager
        AdDialogHelper.showAdDialog("", "", manager, "", "", dialog, manager)
    }

    /**
     * Inflates the view binding for the fragment.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): MainBinding {
        return MainBinding.inflate(inflater, container, false)
    }

    /**
     * Called when the fragment is destroyed. Releases the sound player.
     */
    override fun onDestroy() {
        super.onDestroy()
        soundPlayer.release()
    }

    /**
     * Called when the fragment is paused. Pauses the sound player.
     */
    override fun onPause() {
        super.onPause()
        soundPlayer.pause()
    }

    /**
     * Called when the fragment is resumed. Updates the status bar appearance.
     */
    override fun onResume() {
        super.onResume()
        StatusBarUtils.setLightStatusBar(requireActivity(), false)
    }
}
