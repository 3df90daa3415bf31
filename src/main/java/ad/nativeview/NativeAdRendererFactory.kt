package ad.nativeview

import androidx.annotation.NonNull as NonNull2
import androidx.annotation.Nullable as Nullable2
import app.util3.StringDecoder
import com.qq.e.ads.nativ.NativeUnifiedADData

object NativeAdRendererFactory {
    // Loads the renderer class by name (decoded prefix + model id) and builds it reflectively.
    @Nullable2
    fun createRenderer(@Nullable2 modelId: String?, @NonNull2 adData: NativeUnifiedADData): NativeAdRenderer? {
        return try {
            Class.forName(StringDecoder.decode("", "") + modelId)
                .getConstructor(NativeUnifiedADData::class.java)
                .newInstance(adData) as NativeAdRenderer
        } catch (ignored: Exception) {
            null
        }
    }
}
