/*
 * Shows a dimmed dialog that waits 2000 ms and then loads an ad for slot 1040 into its ad
 * container. setupViews reads adType from the arguments written by newInstance, picks the icon
 * from it and wires the close and icon clicks. Each click logs an analytics event with adType
 * appended and then calls the ActionListener supplied through setListener. The ad container is
 * shown when the ad loads and hidden again on a reward or an ad error.
 */
package app.wallet

import ads.flyweight.ArgumentChecker as AdArguments
import ads.flyweight.AdEventListener
import ads.flyweight.AdLoader as AdRenderer
import Efff7f546fE.ApiError
import ads.action.EventTracker as AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.ad.callback.AdLoader
import app.config.BaseBindingDialogFragment
import app.util.AppContextHolder
import app.util.gone
import app.util.visible
import app.util3.Strings.StringDecoder
import com.b.w.mobile.ui.core.R
import databinding.AdLoadingBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AdLoadingFragment  : BaseBindingDialogFragment<AdLoadingBinding>() {
    override fun getDimAmount(): Float =
      0.85f
    override fun getTrackingName(): String =
      StringDecoder.decode("", "")

    private var listener: ActionListener? = null
    /**
     * A value of 1 selects the default icon and any other value selects the alternate one; the
     * value is also appended to both click events.
     */
    var adType = 1

    override fun setupViews() {
        // Falls back to 1 when there are no arguments or the key is absent.
        adType = arguments?.getInt(StringDecoder.decode("", ""), 1) ?: 1
        binding.closeButton.setOnClickListener {
            AnalyticsTracker.logEvent(getTrackingName() + StringDecoder.decode("", "") + adType)
            // With no listener set, the click only logs the event.
            listener?.cancel()
        }
        if(adType == 1){
            binding.iconView.setImageResource(R.drawable.ic_ad_loading_default)
        }else{
            binding.iconView.setImageResource(R.drawable.ic_ad_loading_alternate)
        }
        binding.iconView.setOnClickListener {
            AnalyticsTracker.logEvent(getTrackingName() + StringDecoder.decode("", "") + adType)
            listener?.onConfirm()
        }
        // load the ad after a short delay
        lifecycleScope.launch {
            // Runs in lifecycleScope, so the coroutine is cancelled if the lifecycle is destroyed
            // before the 2000 ms pass, and loadAd is then never called.
            delay(2000)
            loadAd()
        }
    }

    /**
     * Stores type under the same key that setupViews reads back into adType.
     */
    fun newInstance(type: Int): AdLoadingFragment {
        val fragment = AdLoadingFragment()
        val args = Bundle()
        args.putInt(StringDecoder.decode("", ""), type)
        fragment.arguments = args
        return fragment
    }

    fun setListener(iOptListener: ActionListener) {
        this.listener = iOptListener
    }

    /**
     * Width and height come from dimension resources and are truncated to Int by toInt; the
     * callbacks use binding and requireActivity, so they expect the view and activity to still
     * exist.
     */
    fun loadAd(){
        AdLoader.instance.loadAd(
            1040,
            resources.getDimension(R.dimen.ad_load_width).toInt(),
            resources.getDimension(R.dimen.ad_load_height).toInt(),
            object : app.ad.callback.AdCallback  {
                override fun onAdLoaded(adFlyweight: AdRenderer) {
                    binding.adContainer.visible()
                    // Uses the same slot 1040 with its own refresh dimensions, read through
                    // AppContextHolder.context, which the !! requires to be non-null.
                    AdLoader.instance.refreshAd(
                        1040, AppContextHolder.context!!.resources.getDimension(R.dimen.ad_refresh_width).toInt(),  AppContextHolder.context!!.resources.getDimension(R.dimen.ad_refresh_height).toInt())
                    adFlyweight.show2(
                        requireActivity(),
                        binding.adContainer,
                        object : AdEventListener {
                        override fun onAdShown(){

                        }

                        override fun onAdDismissed() {

                        }

                        override fun onReward(
                            uuid: String,
                            slotId: Int,
                            platformId: Int,
                            adId: String,
                            price: Long,
                            adActivityTime: Long,
                            requestId: String
                        ) {
                            // Only uuid, adId and requestId come from the reward; every other
                            // argument is passed as a literal.
                            AdArguments.checkArguments(
                                "",
                                "",
                                uuid,
                                "",
                                "",
                                adId,
                                "",
                                "",
                                requestId
                            )
                            binding.adContainer.gone()

                        }

                            override fun onAdError(adError: ApiError) {
                            binding.adContainer.gone()
                        }

                    })
                }

                override fun onTimeout() {

                }

            },
            lifecycleScope
        )
    }

    /**
     * onConfirm is called from the icon click and cancel from the close button, each after its
     * event is logged.
     */
    interface ActionListener  {
        fun onConfirm()
        fun cancel()
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): AdLoadingBinding {
        return AdLoadingBinding.inflate(inflater, container, false)
    }


}
