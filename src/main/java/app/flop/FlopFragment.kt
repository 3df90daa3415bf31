package app.flop

import Efff7f546fE.ApiError
import ads.flyweight.AdEventListener
import ads.flyweight.AdLoader as AdFlyweight
import app.animdialog.AdLogger
import app.ad.callback.AdCallback
import app.ad.callback.AdLoader
import app.ads.overlay.RewardListener
import app.config.AppLifecycleTracker
import app.config.AttachListener
import app.config.BaseBindingFragment
import app.config.GridSpacingItemDecoration
import app.util.ToastUtils
import logging.LogLevel as ToastType
import app.util.ViewUtils
import app.util3.Strings
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.createTaskFragment
import com.chat.mobile.ui.flop.FlopAdapter
import ZalneVex.ItemRowBinding
import ads.view.AdDialogHelper
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.SimpleItemAnimator
import android.view.LayoutInflater
import android.view.ViewGroup
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FlopFragment : BaseBindingFragment<ItemRowBinding>() , IndexListener {

    private val viewModel by viewModels<FlopViewModel>()
    private val adapter by lazy { FlopAdapter(requireContext(), this) }

    override fun onIndexSelected(position: Int) {
        if (viewModel.countFlow.value == 0) {
            ToastUtils.show("", "", ToastType.DEFAULT)
            return
        }
        lifecycleScope.launchWhenResumed {
            viewModel.decrementCount()
            var isGetReward = false
            val dialog = createTaskFragment(Strings.decode("", "")).also {
                it.setOnRewardListener(object : RewardListener {
                    override fun onReward() {
                        isGetReward = true
                    }
                })
                it.setDismissListener2(object : AttachListener {
                    override fun attach(root: FragmentActivity) {
                        if (isGetReward) {
                            lifecycleScope.launchWhenResumed{
                                delay(700L)
                                onCardFlipped(position)
                            }
                        }
                    }
                })
            }
            val fragmentManager = childFragmentManager
            AdDialogHelper.showAdDialog("", "", fragmentManager, "", "", dialog, fragmentManager)
        }
    }

    override fun initViews() {

        if (AdLoader.getInstance().hasAd(1020, 0, 0)) {
            AdLoader.getInstance().loadAd(1020, callback = object : AdCallback {
                override fun onAdLoaded(ad: AdFlyweight) {
                    if (AppLifecycleTracker.instance.currentActivity != null) {
                        ad.show(requireActivity(), binding.rootLayout, null)
                        AdLoader.getInstance().reloadAd(1020)
                    }
                }
                override fun onTimeout() {
                }
            }, scope = lifecycleScope)
        }

        binding.recyclerView.adapter = adapter

        val spacing = resources.getDimension(R.dimen.DdDd5d15dd).toInt()
        binding.recyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                3,
                spacing,
                spacing,
                false
            )
        )

        adapter.updateItems(
            listOf(
                FlopState(false, FlopAnimStatus.STILLNESS),
                FlopState(false, FlopAnimStatus.STILLNESS),
                FlopState(false, FlopAnimStatus.STILLNESS),
                FlopState(false, FlopAnimStatus.STILLNESS),
                FlopState(false, FlopAnimStatus.STILLNESS),
                FlopState(false, FlopAnimStatus.STILLNESS),
                FlopState(false, FlopAnimStatus.STILLNESS),
                FlopState(false, FlopAnimStatus.STILLNESS),
                FlopState(false, FlopAnimStatus.STILLNESS),
            ),
            true
        )
        (binding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false
        binding.recyclerView.itemAnimator = null;

        lifecycleScope.launch {
            delay(100)
            adapter.startFirst()
        }

        lifecycleScope.launchWhenResumed {
            viewModel.flagFlow.collect(){
                binding.checkBox.isChecked = it
            }
        }
        lifecycleScope.launchWhenCreated {
            viewModel.countFlow.collect(){
                binding.stateView.text = it.toString()
            }
        }

        binding.checkBox.setOnCheckedChangeListener { p0, isChecked ->
            viewModel.setFlag(isChecked)
        }

        AdLoader.getInstance().loadAdWithWidth(1040, resources.getDimension(R.dimen.Gwww8575wwG).toInt(), 0, object : AdCallback {
            override fun onAdLoaded(ad: AdFlyweight) {
                ViewUtils.setVisible(binding.frameLayout)
                ad.show(
                    requireActivity(), binding.frameLayout, object : AdEventListener {
                        override fun onAdClosed() {
                        }

                        override fun onAdShown() {
                        }

                        override fun onAdError(adError: ApiError) {
                            ViewUtils.setGone(binding.frameLayout)
                        }

                        override fun onAdClicked(
                            uuid: String,
                            slotId: Int,
                            platformId: Int,
                            adId: String,
                            price: Long,
                            adActivityTime: Long,
                            requestId: String
                        ) {
                            AdLogger.logAdClick("", "", uuid, "", "", adId, "", "", requestId)
                            ViewUtils.setGone(binding.frameLayout)
                        }
                    }
                )
            }

            override fun onTimeout() {
            }
        }, lifecycleScope)
    }
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ItemRowBinding {
        return ItemRowBinding.inflate(inflater, container, false)
    }

    private fun onCardFlipped(position: Int) {
        if (binding.checkBox.isChecked) {
            if (adapter.items.all {
                    it.flopped
                }) {
                adapter.updateItems(
                    listOf(
                        FlopState(false, FlopAnimStatus.STILLNESS),
                        FlopState(false, FlopAnimStatus.STILLNESS),
                        FlopState(false, FlopAnimStatus.STILLNESS),
                        FlopState(false, FlopAnimStatus.STILLNESS),
                        FlopState(false, FlopAnimStatus.STILLNESS),
                        FlopState(false, FlopAnimStatus.STILLNESS),
                        FlopState(false, FlopAnimStatus.STILLNESS),
                        FlopState(false, FlopAnimStatus.STILLNESS),
                        FlopState(false, FlopAnimStatus.STILLNESS),
                    ),
                    true
                )
            }else{
                val k = if(position == adapter.items.size - 1) 0 else position+1
                adapter.items[k].flopAnimStatus = FlopAnimStatus.FLOP
                adapter.notifyItemChanged(k)
            }
        }
    }

    override val screenName: String
        get() = Strings.decode("", "")

}
