/*
 * Loads a single express banner through adNative and later places its rendered view in a caller's
 * container. startLoad requests a banner with the slot from createAdSlot. onNativeExpressAdLoad
 * then keeps the first ad, captures two GatherEntry maps, registers this object for interaction
 * callbacks and starts rendering. onRenderSuccess reports the mediation result with those maps,
 * and click and show events forward the platform name, slot id and scaled ecpm to the base class.
 * doShow relies on a prior load having set expressAd, and destroy releases the ad.
 */
package ad.feed

import Efff7f546fE.ApiError9003
import adsdk.platform.toDoubleOrZero
import ads.flyweight.AdEventListener
import ads.flyweight.AdPlacement
import ads.flyweight.AdEventMarker
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.util3.StringDecoder
import com.b.w.core.detail.GatherEntry
import com.baidu.mobads.sdk.api.RequestParameters
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.qq.e.ads.cfg.DownAPPConfirmPolicy
import com.qq.e.ads.cfg.VideoOption
import java.text.DecimalFormat

class ExpressBannerAd(adInfo: AdPlacement) : BaseAdLoader(adInfo), AdEventMarker,
    TTAdNative.NativeExpressAdListener, TTNativeExpressAd.ExpressAdInteractionListener,
    TTAdDislike.DislikeInteractionCallback {


    /**
     * Null until onNativeExpressAdLoad stores the first loaded ad, and reset to null by destroy.
     */
    var expressAd: TTNativeExpressAd? = null
    /**
     * Captured from the loaded ad before rendering, then passed to reportMediationResult once
     * rendering succeeds.
     */
    var gatherMap: Map<*, *>? = null
    var ttValueMap: Map<*, *>? = null

    override fun doShow(
        activity: Activity,
        container: ViewGroup,
        listener: AdEventListener?
    ) {
        // Detach the view from a previous container before adding it again
        val expressView = expressAd?.expressAdView
        // An Android View can have only one parent, and addView throws IllegalStateException for a
        // view that is still attached, so showing the ad again needs this removal.
        expressView?.takeIf { it.parent != null }?.let {
            (it.parent as ViewGroup).removeView(it)
        }

        // The dislike callback is bound to the showing activity, so a dislike choice reaches
        // onSelected and closes the ad.
        expressAd?.setDislikeCallback(activity, this)
        container.addView(expressView)
    }

    override fun createAdSlot(): AdSlot {
        // The width comes from the placement and the height is passed as 0f. One ad is requested,
        // and the mediation slot carries volume, bid notification and several keyed extra options
        // for the underlying networks.
        return AdSlot.Builder()
            .setCodeId(adInfo.platformAdId)
            .setExpressViewAcceptedSize(
                adInfo.adWidth.toFloat(),
                0f
            ).setAdCount(1)
            .setMediationAdSlot(
                MediationAdSlot.Builder()
                    .setVolume(0.7f)
                    .setBidNotify(true)
                    .setExtraObject(
                        StringDecoder.decode(
                            "",
                            ""
                        ),
                        true
                    )
                    .setExtraObject(
                        StringDecoder.decode(
                            "",
                            ""
                        ),
                        VideoOption.Builder()
                            .setAutoPlayMuted(true)
                            .setAutoPlayPolicy(1)
                            .build()
                    )
                    .setExtraObject(
                        StringDecoder.decode(
                            "",
                            ""
                        ),
                        RequestParameters.Builder()
                            .downloadAppConfirmPolicy(2)
                            .build()
                    )
                    .setExtraObject(
                        StringDecoder.decode(
                            "",
                            ""
                        ),
                        true
                    )
                    .setExtraObject(
                        StringDecoder.decode(
                            "",
                            ""
                        ),
                        1000
                    )
                    .setExtraObject(
                        StringDecoder.decode(
                            "",
                            ""
                        ),
                        2000
                    )
                    .setExtraObject(
                        StringDecoder.decode(
                            "",
                            ""
                        ),
                        DownAPPConfirmPolicy.NOConfirm
                    )
                    .build()
            )
            .build()
    }


    override fun startLoad() {
        adNative.loadBannerExpressAd(createAdSlot(), this)
    }


    override fun destroy() {
        super.destroy()
        expressAd?.destroy()
        expressAd = null
    }

    override fun onAdClicked(view: View, type: Int) {
        expressAd?.apply {
            // Inside apply, the three-argument onAdClicked below resolves to the base class
            // method, not to this listener override.
            val adPlatformName = mediationManager.showEcpm.sdkName

            onAdClicked(
                mapSdkName(adPlatformName),
                mediationManager?.showEcpm?.slotId,
                DecimalFormat(StringDecoder.decode("", "")).format(
                    (mediationManager?.showEcpm?.ecpm?.toDoubleOrZero() ?: 0.0) * 100
                ),
            )
        }
    }

    override fun onAdShow(view: View, type: Int) {
        expressAd?.apply {
            val adPlatformName = mediationManager.showEcpm.sdkName
            onAdShow(
                mapSdkName(adPlatformName),
                mediationManager?.showEcpm?.slotId,
                DecimalFormat(StringDecoder.decode("", "")).format(
                    (mediationManager?.showEcpm?.ecpm?.toDoubleOrZero() ?: 0.0) * 100
                )
            )
        }
        // This sits outside apply, so when expressAd is null it logs null.
        logEcpmInfo(expressAd?.mediationManager?.showEcpm)
    }


    /**
     * Cancelling the dislike dialog is ignored and the ad stays visible.
     */
    override fun onCancel() {

    }

    /**
     * Load failures reported by the SDK go to the shared error path.
     */
    override fun onError(code: Int, message: String) {
        onErrorCode(code, message)
    }

    override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
        // A null or empty list is reported as ApiError9003, and the return keeps ads[0] from being
        // read.
        if (ads == null || ads.isEmpty()) {
            onAdFailed(ApiError9003())
            return
        }

        // The slot asks for one ad, so only the first element is used.
        ads[0].also { ad ->
            gatherMap = GatherEntry.gather(ad)
            ttValueMap = GatherEntry.gatherTTValue(ad)
            expressAd = ad
            ad.setExpressInteractionListener(this)
            // The render outcome arrives later in onRenderSuccess or onRenderFail.
            ad.render()
        }
    }

    override fun onRenderFail(view: View?, message: String?, code: Int) {
        // Render failures take the same error path as load failures.
        onErrorCode(code, message)
    }

    override fun onRenderSuccess(view: View, width: Float, height: Float) {
        reportMediationResult(
            ttValueMap,
            gatherMap,
            null,
            expressAd?.mediationManager
        )
    }

    /**
     * Any dislike selection closes the ad, whatever position, value or enforce flag is passed.
     */
    override fun onSelected(position: Int, value: String?, enforce: Boolean) {
        onAdClosed()
    }

    /**
     * Nothing is done when the dislike dialog is shown.
     */
    override fun onShow() {

    }

}
