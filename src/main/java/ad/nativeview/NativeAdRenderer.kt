/*
 * Base for native ad renderers, each holding one ad's data and building its view.
 */
package ad.nativeview

import android.app.Activity
import android.view.View
import androidx.annotation.NonNull as NonNull2
import com.qq.e.ads.nativ.NativeUnifiedADData

/**
 * Subclasses need a public constructor taking only the ad data, because the factory builds them
 * reflectively.
 */
abstract class NativeAdRenderer(
    @NonNull2 val adData: NativeUnifiedADData
) {
    @NonNull2
    abstract fun createView(@NonNull2 activity: Activity): View
}
