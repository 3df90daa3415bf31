/*
 * Shows a full-screen splash ad for a slot id read from the launching intent, then closes itself.
 * onCreate makes the window transparent and edge-to-edge and finishes at once when the slot id is
 * zero or no ad is ready; otherwise it asks AdLoader to load the ad and shows it in the container.
 * SplashAdCallback passes shown, error, reward and dismiss events on to AdCallbackRelay and
 * finishes the activity after an error or a reward. Every finish suppresses the exit animation.
 */
package ad.splash

import Efff7f546fE.ApiError
import statusbar.StatusBarUtils
import ads.flyweight.AdEventListener
import ads.flyweight.AdLoader as AdFlyweight
import ads.flyweight.ArgumentChecker
import app.ad.callback.AdCallback
import app.ad.callback.AdLoader
import app.util.setVisible
import app.util3.StringDecoder
import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.b.w.mobile.ui.core.R

class SplashAdActivity : Activity() {
    /**
     * Lazy, so the intent is read only after the activity is attached; it is zero when the extra
     * is absent.
     */
    private val slotId: Int by lazy {
        intent.getIntExtra(
            StringDecoder.decode("", ""),
            0
        )
    }
    /**
     * When true, onCreate skips the hasAd readiness check and loads the slot anyway.
     */
    private val skipAd: Boolean by lazy {
        intent.getBooleanExtra(
            StringDecoder.decode("", ""),
            false
        )
    }
    /**
     * Lazy, so the lookup runs after setContentView; requireViewById throws if the layout lacks
     * this id.
     */
    private val container by lazy { requireViewById<ViewGroup>(R.id.ad_container) }

    /**
     * Keeps the activity so it can be closed once the ad ends in an error or a reward.
     */
    private class SplashAdCallback(
        private val activity: SplashAdActivity
    ) : AdEventListener {
        override fun onAdShown(

        ) = AdCallbackRelay.notifyShown()

        override fun onAdError(
            adError: ApiError

        ) {
            AdCallbackRelay.notifyError(
                adError

            )
            activity.finish()
        }

        override fun onReward(
            uuid: String,
            slotId: Int,
            platformId: Int,
            adId: String,

            price: Long,

            adActivityTime: Long,

            requestId: String,
        ) {
            ArgumentChecker.checkArguments(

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
            AdCallbackRelay.notifyRewarded(
                uuid,
                slotId, platformId, adId, price, adActivityTime, requestId

            )
            activity.finish()
        }

        /**
         * Only relays the close; this callback does not finish the activity here.
         */
        override fun onAdDismissed(

        ) = AdCallbackRelay.notifyClosed()
    }


    /**
     * Passing 0, 0 right after super.finish removes the exit transition.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_ad)
        overridePendingTransition(0, 0)
        window.apply {
            setBackgroundDrawable(ColorDrawable(0))
            statusBarColor = 0
            navigationBarColor = 0
            StatusBarUtils.setStatusBarMode(
                this@SplashAdActivity,
                true
            )
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        overridePendingTransition(0, 0)
        // A zero slot id also comes from a missing extra, so nothing is loaded.
        if (slotId == 0) {
            finish(

            )
            return
        }
        // Unless the flag is set, only go on when an ad for the slot is ready
        val hasAd = skipAd || AdLoader.instance.hasAd(
            slotId,
            0, 0
        )
        if (!hasAd) {
            finish(

            )
            return
        }
        // The container is made visible before show so the ad renders into it; a timeout only
        // finishes and notifies no relay.
        AdLoader.instance.loadAd(
            slotId,
            adFallOutCallback = object : AdCallback {
                override fun onAdLoaded(
                    adFlyweight: AdFlyweight,

                ) {
                    container.setVisible(

                    )
                    adFlyweight.show(
                        this@SplashAdActivity,
                        container,
                        SplashAdCallback(


                            this@SplashAdActivity
                        )
                    )
                }

                override fun onTimeout(

                ) {
                    finish(

                    )
                }
            }
        )
    }
}
