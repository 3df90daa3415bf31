package app.display

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import EffffE7f349.ShakeSettings
import app.shake.fromJson
import app.util3.Strings
import com.b.w.ad.gromore.R

class FeedAdActivity : AppCompatActivity() {

    private val adKey by lazy {
        intent.getStringExtra(Strings.decode("", ""))
    }

    private val adConfig: ShakeSettings? by lazy {
        intent.getStringExtra(Strings.decode("", "")).fromJson()
    }

    private var cachedAd: FeedAdHolder2? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feed_ad)
        val root = findViewById<FrameLayout>(R.id.feed_ad_container)
        val ad = FeedAdCache[adKey]
        cachedAd = ad
        if (ad == null) {
            finish()
            return
        }
        val adView = AdViewFactory.createView(ad.ad, adConfig, this, null, ad.listener) ?: return
        adView.removeFromParent()
        root.removeAllViews()
        root.addView(adView)
    }

    override fun onDestroy() {
        super.onDestroy()
        cachedAd?.flyweight?.reportClosed()
    }

    // Back navigation is disabled while the ad is shown.
    override fun onBackPressed() {

    }
}
