package app.ad.callback
// THROWAWAY (games helper, local only, never commit): loads nothing
import kotlinx.coroutines.CoroutineScope
class AdLoader { companion object { @JvmField val instance = AdLoader(); fun getInstance(): AdLoader = instance }
  fun loadAd(slotId: Int, adWidth: Int = 0, adHeight: Int = 0, callback: AdCallback? = null, scope: CoroutineScope? = null) {}
  fun loadAd(slotId: Int, listener: AdCallback?, scope: CoroutineScope?) {}
  fun loadAdWithWidth(slotId: Int, w: Int, h: Int, callback: AdCallback?, scope: CoroutineScope?) {}
  fun hasAd(slotId: Int, w: Int, h: Int) = false
  fun reloadAd(slotId: Int) {}
}
interface AdCallback { fun onAdLoaded(adFlyweight: ads.flyweight.AdLoader) {}; fun onTimeout() {}; fun onAdFailed() {} }
