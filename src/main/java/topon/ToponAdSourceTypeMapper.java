/*
 * Builds, for one ad-source ad type, a map from network firm id to the ad classes of that firm's
 * SDK for that type. Only types 1, 3 and 4 are filled, each with the same four firm ids: 8, 15, 22
 * and 28. Each key lists classes from a single SDK package. The class holds no state and cannot be
 * instantiated.
 */
package topon;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.baidu.mobads.sdk.api.SplashAd;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.splash.SplashAD;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/** For each TopOn ad-source ad type, the classes of each network's own ad object, by network firm id. */
public final class ToponAdSourceTypeMapper {
    /**
     * These are the ad-source ad type codes this class recognises; any other code falls to
     * default.
     */
    private static final int REWARD_VIDEO = 1;
    private static final int INTERSTITIAL = 3;
    private static final int SPLASH = 4;

    private ToponAdSourceTypeMapper() {
    }

    public static HashMap<Integer, List<Class>> classesForAdType(int adSourceAdType) {
        HashMap<Integer, List<Class>> map = new HashMap<>();
        // A new map is built on each call, so callers may change it freely. An unknown type such
        // as 2 leaves the map empty, and get on it then returns null.
        switch (adSourceAdType) {
            case REWARD_VIDEO:
                map.put(8, Arrays.<Class>asList(RewardVideoAD.class));
                map.put(15, Arrays.<Class>asList(TTRewardVideoAd.class));
                map.put(22, Arrays.<Class>asList(RewardVideoAd.class));
                map.put(28, Arrays.<Class>asList(KsRewardVideoAd.class));
                break;
            case INTERSTITIAL:
                map.put(8, Arrays.<Class>asList(UnifiedInterstitialAD.class));
                map.put(15, Arrays.<Class>asList(TTFullScreenVideoAd.class));
                // Firms 22 and 28 list two classes for interstitials, an interstitial class and a
                // full-screen video class. For example, classesForAdType(3).get(22) is
                // [ExpressInterstitialAd, FullScreenVideoAd].
                map.put(22, Arrays.<Class>asList(ExpressInterstitialAd.class, FullScreenVideoAd.class));
                map.put(28, Arrays.<Class>asList(KsInterstitialAd.class, KsFullScreenVideoAd.class));
                break;
            case SPLASH:
                map.put(8, Arrays.<Class>asList(SplashAD.class));
                map.put(15, Arrays.<Class>asList(CSJSplashAd.class));
                map.put(22, Arrays.<Class>asList(SplashAd.class));
                map.put(28, Arrays.<Class>asList(KsSplashScreenAd.class));
                break;
            default:
                break;
        }
        return map;
    }
}
