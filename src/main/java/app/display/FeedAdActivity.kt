package app.display

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import EffffE7f349.ShakeSettings
import EffffE7f349.shakeSettingsFromJson
import app.util3.Strings
import com.b.w.ad.gromore.R

class FeedAdActivity : AppCompatActivity() {

    private val adKey by lazy {
        intent.getStringExtra(Strings.decode("", ""))
    }

    private val adConfig: ShakeSettings? by lazy {
        shakeSettingsFromJson(intent.getStringExtra(Strings.decode("", "")))
    }

    private var cachedAd: FeedAdHolder2? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feed_ad)
        val root = requireViewById<FrameLayout>(R.id.feed_ad_container)
        val ad = FeedAdCache[adKey]
        cachedAd = ad
        if (ad == null) {
            finish()
            return
        }
        val adView = AdViewFactory.createView(ad.ttFeedAd, adConfig, this, null, ad.adInteractionListener) ?: run { finish(); return }
        ScreenUtils.removeFromParent(adView)
        root.removeAllViews()
        root.addView(adView)
    }

    override fun onDestroy() {
        super.onDestroy()
        cachedAd?.adFlyweight?.onAdClosed()
    }

    // Back navigation is disabled while the ad is shown.
    override fun onBackPressed() {

    }
}
