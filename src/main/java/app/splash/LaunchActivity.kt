/*
 * Runs after the splash: initViews first tries to preload an ad slot, then routes either to
 * CalculatorActivity or to the base splash continuation. A non-empty saved preference string opens
 * CalculatorActivity with request code 1001. When that activity returns, onActivityResult waits
 * 500 ms and calls the base proceedToNext directly, bypassing this class's override so the
 * preference is not checked again and the calculator is not reopened.
 */
package app.splash

import ads.view.PremiumCheck
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import app.ad.callback.AdLoader
import app.ads.FirstTaskManager
import app.ads.overlay.OverlayState as OverlayCheck
import app.features.gate.FeatureGate
import app.prefs.PrefsHolder
import app.util3.Strings.StringDecoder
import com.app.mobile.ui.videoplayer.CalculatorActivity
import com.b.w.mobile.ui.core.currentVariant
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LaunchActivity : SplashActivity() {
    // The gate after the splash: preload the home screen's ads, then the calculator lock or home
    override fun initViews() {
        checkAndLaunchWhenReady()
        proceedToNext()
    }

    override fun proceedToNext() {
        val savedValue = PrefsHolder.instance
            .getString(StringDecoder.decode("", ""), "")

        // A null or empty stored value falls through to the base flow.
        if (!savedValue.isNullOrEmpty()) {
            val intent = Intent(this, CalculatorActivity::class.java)
            startActivityForResult(intent, 1001)
        } else {
            super.proceedToNext()
        }
    }


    override fun checkAndLaunchWhenReady() {
        // Each guard exits without preloading: feature disabled, premium user, overlay already
        // shown, or ad slot not tracked.
        if (!FeatureGate.isEnabled()) return
        if (PremiumCheck.isPremium()) return
        if (OverlayCheck.isOverlayShown()) return
        if (!FirstTaskManager.AdSlotTrackerInstance.isTracked()) return


        // The stored flag defaults to true when unset, so a fresh install takes the 1023/1024
        // branch, while an explicit false selects slot 1020.
        if (PrefsHolder.instance.getBoolean(
                StringDecoder.decode("", ""),
                true
            )
        ) {
            if (currentVariant() == StringDecoder.decode("", "")) {
                AdLoader.instance.preloadAd(1023)
            } else {
                AdLoader.instance.preloadAd(1024)
            }
        } else {
            AdLoader.instance.preloadAd(1020)
        }

    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the calculator's request code resumes the flow, and the result code is ignored, so
        // any return from it continues.
        if (requestCode == 1001) {
            // Continue the normal launch flow shortly after returning
            lifecycleScope.launch {
                delay(500)
                super@LaunchActivity.proceedToNext()
            }
        }
    }
}
