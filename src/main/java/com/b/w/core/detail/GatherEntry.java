/*
 * Maps ad objects from several ad SDKs, plus TopOn wrapper types, to gatherer classes that pull
 * out ad details or request ids. A static initializer fills four class-to-class tables, two of
 * which are added to only when a class looked up by a decoded name is found. `gather` and
 * `getRequestId` each check their direct table before their wrapper table, create the first
 * matching gatherer and return its result. Both swallow exceptions and return null.
 * `getRealAdFromTopon` walks TopOn ad info by reflection to reach the underlying network's ad
 * object.
 */
package com.b.w.core.detail;

import baidu.BaiduExpressInterstitialGather;
import baidu.BaiduFullScreenVideoGather;
import baidu.BaiduRewardVideoGather;
import baidu.BaiduRewardVideoRequestId;
import baidu.BaiduSplashGather;

import kuaishou.KsFullScreenVideoGather;
import kuaishou.KsInterstitialGather;
import kuaishou.KsRequestId;
import kuaishou.KsRewardVideoGather;
import kuaishou.KsSplashGather;

import shared.ClientBiddingGather;
import shared.ClientBiddingRequestId;
import shared.ClientBiddingValueExtractor;
import shared.ContextInitializer;
import shared.GmSupportChecker;
import shared.PanglePluginVersionSwitchHolder;
import shared.YlhBiddingNetworkHolder;

import tencent.TencentInterstitialGather;
import tencent.TencentLiteRequestId;
import tencent.TencentRewardVideoGather;
import tencent.TencentSplashGather;
import tencent.TencentSplashEyeGather;

import topon.ToponAdInfoWrapperGather;
import topon.ToponAdInfoWrapperRequestId;
import topon.ToponInterstitialWrapperGather;
import topon.ToponRewardVideoWrapperGather;
import topon.ToponRewardVideoWrapperRequestId;
import topon.ToponSplashWrapperGather;
import topon.ToponNetworkFirmRegistry;
import topon.ToponAdSourceTypeMapper;

import app.util3.StringDecoder;

import common.ReflectiveAdapterHolder;
import common.RequestIdGatherer;
import common.YlhBiddingNetworkIdSetter;

import app.util.AppContextHolder;
import base.SdkConfigHolder;

import dynamic.DynamicGatherAdapterA;
import dynamic.DynamicGatherAdapterB;

import android.app.Application;
import android.content.Context;
import android.util.Pair;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.IATBaseAdAdapter;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.network.gdt.GDTATSplashEyeAd;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.splashad.api.ATSplashAd;
import com.b.w.ad.pangle.gather.ICheckPanglePluginVersionExistingSwitch;
import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.baidu.mobads.sdk.api.SplashAd;
import com.bytedance.sdk.openadsdk.TTClientBidding;
import com.kwad.components.ad.reward.KsRewardVideoAdControl;
import com.kwad.sdk.api.BaseKSAd;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.splash.SplashAD;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Entry point for gathering ad details and request ids from ad SDK objects.
 */
@Keep
public class GatherEntry {
    /**
     * Keys are SDK ad types and values are gatherer classes created anew on each call; matching
     * uses isInstance, so subclasses and implementers of a key also match.
     */
    private static HashMap<Class, Class> gatherMap = new HashMap<Class, Class>();
    /**
     * Consulted by gather only when no key in gatherMap matches the object.
     */
    private static HashMap<Class, Class> wrapperGatherMap = new HashMap<Class, Class>();
    /**
     * Request-id gatherers for getRequestId; checked before wrapperReqidMap.
     */
    private static HashMap<Class, Class> reqidMap = new HashMap<Class, Class>();
    private static HashMap<Class, Class> wrapperReqidMap = new HashMap<Class, Class>();

    static {
        // Registering by class literal means these SDK classes must be loadable when GatherEntry
        // is first initialized.
        initMapbyClass(gatherMap, RewardVideoAD.class, TencentRewardVideoGather.class);

        initMapbyClass(gatherMap, KsRewardVideoAd.class, KsRewardVideoGather.class);
        // Two Kuaishou types share one gatherer, so either kind of object yields the same
        // extraction.
        initMapbyClass(gatherMap, KsRewardVideoAdControl.class, KsRewardVideoGather.class);

        initMapbyClass(gatherMap, RewardVideoAd.class, BaiduRewardVideoGather.class);
        initMapbyClass(gatherMap, SplashAD.class, TencentSplashGather.class);


        initMapbyClass(gatherMap, GDTATSplashEyeAd.class, TencentSplashEyeGather.class);

        initMapbyClass(gatherMap, KsSplashScreenAd.class, KsSplashGather.class);
        initMapbyClass(gatherMap, SplashAd.class, BaiduSplashGather.class);

        initMapbyClass(gatherMap, FullScreenVideoAd.class, BaiduFullScreenVideoGather.class);

        initMapbyClass(gatherMap, ExpressInterstitialAd.class, BaiduExpressInterstitialGather.class);

        initMapbyClass(gatherMap, KsInterstitialAd.class, KsInterstitialGather.class);

        initMapbyClass(gatherMap, KsFullScreenVideoAd.class, KsFullScreenVideoGather.class);

        initMapbyClass(gatherMap, UnifiedInterstitialAD.class, TencentInterstitialGather.class);

        initMapbyClass(gatherMap, TTClientBidding.class, ClientBiddingGather.class);


        initMapbyClass(wrapperGatherMap, ATRewardVideoAd.class, ToponRewardVideoWrapperGather.class);
        initMapbyClass(wrapperGatherMap, ATAdInfo.class, ToponAdInfoWrapperGather.class);

        initMapbyClass(wrapperGatherMap, ATSplashAd.class, ToponSplashWrapperGather.class);
        initMapbyClass(wrapperGatherMap, ATInterstitial.class, ToponInterstitialWrapperGather.class);


        // TTClientBidding is also keyed in gatherMap, so the same object can be passed to both
        // gather and getRequestId.
        initMapbyClass(reqidMap, TTClientBidding.class, ClientBiddingRequestId.class);
        initMapbyClass(reqidMap, RewardVideoAd.class, BaiduRewardVideoRequestId.class);

        initMapbyClass(reqidMap, LiteAbstractAD.class, TencentLiteRequestId.class);
        initMapbyClass(reqidMap, BaseKSAd.class, KsRequestId.class);

        initMapbyClass(wrapperReqidMap, ATRewardVideoAd.class, ToponRewardVideoWrapperRequestId.class);
        initMapbyClass(wrapperReqidMap, ATAdInfo.class, ToponAdInfoWrapperRequestId.class);

        // Gatherers for classes resolved by name at runtime; registered only when the class is found
        String p = StringDecoder.decode("", "");

        // Optional types are resolved from decoded names; when lookup returns null the adapter is
        // never registered and objects of that type fall through to the wrapper table or get null.
        Class p1 = ReflectiveAdapterHolder.findClass(p);
        if (p1 != null) {
            initMapbyClass(gatherMap, p1, DynamicGatherAdapterA.class);
        }
        p = StringDecoder.decode("", "");
        p1 = ReflectiveAdapterHolder.findClass(p);
        if (p1 != null) {
            initMapbyClass(gatherMap, p1, DynamicGatherAdapterB.class);
        }

    }


    /**
     * Returns the detail map from the first gatherer whose key type the object is an instance of,
     * or null for a null ad, no match or any exception.
     */
    public static Map gather(Object ad) {
        if (ad == null) return null;
        Map res = null;
        // Re-applies the current debug flag and app context before every gather; this runs outside
        // the try, so anything it throws reaches the caller.
        init(AppContextHolder.INSTANCE.requireContext(), SdkConfigHolder.INSTANCE.debug);
        try {


            // HashMap iteration order is unspecified, so if an object is an instance of two keys,
            // which gatherer runs is not fixed.
            for (Class cls : gatherMap.keySet()) {
                if (cls.isInstance(ad)) {
                    Class clazz = (Class) gatherMap.get(cls);
                    if (clazz != null) {
                        // Needs a public no-arg constructor; a failure here or inside gather lands
                        // in the empty catch, leaving res null.
                        IAdsDetailGather instance = (IAdsDetailGather) clazz.newInstance();
                        res = instance.gather(ad);
                        report(res);
                        return res;
                    }
                }
            }

            // Unlike the first loop, this returns on the first type match even if no gatherer
            // class is mapped, and its result is not passed to report.
            for (Class cls : wrapperGatherMap.keySet()) {
                if (cls.isInstance(ad)) {
                    Class clazz = (Class) wrapperGatherMap.get(cls);
                    if (clazz != null) {
                        IAdsDetailGather instance = (IAdsDetailGather) clazz.newInstance();
                        res = instance.gather(ad);
                    }
                    return res;
                }
            }

        } catch (Exception e) {

        }
        // Reached only with null: res is set just before each return, so falling through means no
        // match or an exception.
        return res;
    }


    public static Map gatherTTValue(TTClientBidding bidding) {
        return ClientBiddingValueExtractor.extract(bidding);
    }

    /**
     * Delegates entirely to GmSupportChecker; GatherEntry keeps no state of its own for this.
     */
    public static boolean isSupportGMGather() {
        return GmSupportChecker.isSupported();
    }

    /**
     * Sets the shared debug flag first, then initializes the context holder; gather and
     * getRequestId call this on every request.
     */
    public static void init(Context context, boolean debug) {
        SdkConfigHolder.INSTANCE.debug = debug;
        ContextInitializer.getInstance().init(context);
    }

    /**
     * Stores the switch in a shared holder for Pangle-related gatherers to read later; it is not
     * consulted anywhere in this class.
     */
    public static void setCheckPanglePluginVersionExistingSwitch(@NonNull ICheckPanglePluginVersionExistingSwitch switcher) {
        PanglePluginVersionSwitchHolder.INSTANCE.setSwitch(switcher);
    }


    /**
     * Works like gather but over the request-id tables, and returns the gatherer's string or null
     * under the same conditions.
     */
    public static String getRequestId(Object ad) {
        if (ad == null) return null;
        String res = null;

        init(AppContextHolder.INSTANCE.requireContext(), SdkConfigHolder.INSTANCE.debug);
        try {
            for (Class cls : reqidMap.keySet()) {
                if (cls.isInstance(ad)) {
                    Class clazz = (Class) reqidMap.get(cls);
                    if (clazz != null) {
                        RequestIdGatherer instance = (RequestIdGatherer) clazz.newInstance();
                        res = instance.gather(ad);
                        return res;
                    }
                }
            }

            // The first isInstance match ends the search, even if no gatherer is mapped for it.
            for (Class cls : wrapperReqidMap.keySet()) {
                if (cls.isInstance(ad)) {
                    Class clazz = (Class) wrapperReqidMap.get(cls);
                    if (clazz != null) {
                        RequestIdGatherer instance = (RequestIdGatherer) clazz.newInstance();
                        res = instance.gather(ad);
                    }
                    return res;
                }
            }
        } catch (Exception e) {

        }
        return res;
    }

    /**
     * The id goes through a setter, while the name below is written straight into a static field.
     */
    public static void setYlhBiddingNetworkId(String ylhBiddingNetworkId) {
        YlhBiddingNetworkIdSetter.setNetworkId(ylhBiddingNetworkId);
    }

    public static void setYlhBiddingNetworkName(String ylhBiddingNetworkName) {
        YlhBiddingNetworkHolder.networkName = ylhBiddingNetworkName;
    }

    private static void report(Map map) {
    }

    /**
     * Resolves both names with Class.forName; if either class is missing, the exception is
     * swallowed and the map is left unchanged.
     */
    public static void initMap(HashMap map, String k, String v) {
        try {
            map.put(Class.forName(k), Class.forName(v));
        } catch (Exception e) {
        }
    }


    /**
     * A HashMap put replaces any existing mapping, so registering the same key type twice keeps
     * only the later gatherer.
     */
    public static void initMapbyClass(HashMap map, Class kc, Class vc) {
        try {
            map.put(kc, vc);
        } catch (Exception e) {
        }
    }

    /**
     * Returns the network firm id paired with the network's own ad object found inside the TopOn
     * info, or null when no candidate class is found.
     */
    public static Pair<Integer, Object> getRealAdFromTopon(ATAdInfo adinfo) {
        int networkFirmId = adinfo.getNetworkFirmId();
        // Wraps the ad info so that fields can be walked by name or by type.
        ReflectiveAdapterHolder toponAdwrapper = ReflectiveAdapterHolder.of(adinfo);

        // Unwrap the network's own ad object from the TopOn ad info
        ReflectiveAdapterHolder adcore = toponAdwrapper.field(StringDecoder.decode("", ""));
        // Candidate classes are grouped by network firm id for this ad source type; the firm id
        // selects which list is tried.
        HashMap<Integer, List<Class>> m = ToponAdSourceTypeMapper.classesForAdType(adinfo.getAdSourceAdType());
        if (m.get(networkFirmId) != null) {
            for (Class cls : m.get(networkFirmId)) {
                ReflectiveAdapterHolder aout = adcore.fieldOfType(cls);
                // Fallback path: a decoded field, then its IATBaseAdAdapter-typed field, then a
                // field of the candidate type.
                if (aout == null || aout.value == null) {
                    aout = adcore.field(StringDecoder.decode("", "")).fieldOfType(IATBaseAdAdapter.class).fieldOfType(cls);
                }
                // The first candidate class with a non-null value wins, so list order sets
                // priority when several could match.
                if (aout != null && aout.value != null) {
                    return android.util.Pair.create(networkFirmId, (Object) aout.value);
                }
            }
        } else if (ToponNetworkFirmRegistry.firmIds != null && ToponNetworkFirmRegistry.firmIds.containsKey(networkFirmId)) {
            for (Class cls : ToponNetworkFirmRegistry.adapterClasses) {
                ReflectiveAdapterHolder aout = adcore.fieldOfType(cls);
                if (aout != null && aout.value != null) {
                    return android.util.Pair.create(networkFirmId, (Object) aout.value);
                }
            }
        }
        return null;
    }


}
