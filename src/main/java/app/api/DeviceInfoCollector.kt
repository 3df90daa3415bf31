package app.api

import android.content.pm.PackageInfo
import android.os.Build
import androidx.core.app.proto.Common
import app.channel.ChannelManager
import app.events.AdEventSender
import app.settings.Clock
import app.settings.FeatureFlags
import app.util.AppContextHolder
import com.b.w.mobile.ui.core.currentVariant
import java.util.Locale

object DeviceInfoCollector {

    fun buildCommonParams(): Common.CommonParams {
        val builder = Common.CommonParams.newBuilder()
        AdEventSender.getTracker().logFeatureAccess()
        builder.setPkgname(FeatureFlags.getPackageOverride() ?: AppContextHolder.context!!.packageName)
        builder.setFpkgname(AppContextHolder.context!!.packageName)
        builder.setApkchn(ChannelManager.getChannel())
        builder.setOvcode(Build.VERSION.SDK_INT)
        val packageInfo: PackageInfo = AppContextHolder.context!!.packageManager.getPackageInfo(AppContextHolder.context!!.packageName, 0)
        builder.setAvcode(packageInfo.versionCode)
        builder.setModel(Build.MODEL.lowercase(Locale.getDefault()))
        builder.setMaker(Build.BRAND.lowercase(Locale.getDefault()))
        AdEventSender.getTracker().logFeatureAccess()
        builder.setLdid(FeatureFlags.getDeviceId())
        AdEventSender.getTracker().logFeatureAccess()
        // launch time is sent in seconds
        builder.setLitm(FeatureFlags.getLaunchTimeMillis() / 1000)
        AdEventSender.getTracker().logClockAccess()
        builder.setHid(Clock.getHid())
        AdEventSender.getTracker().logClockAccess()
        builder.setSid(Clock.getSid())
        AdEventSender.getTracker().logClockAccess()
        builder.setAtm(Clock.getAtm())
        AdEventSender.getTracker().logClockAccess()
        builder.setAtrb(Clock.getAtrb())
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            AdEventSender.getTracker().logFeatureAccess()
            if (FeatureFlags.getOaid() != null) {
                AdEventSender.getTracker().logFeatureAccess()
                builder.setOaid(FeatureFlags.getOaid() ?: "")
            }
        }
        AdEventSender.getTracker().logFeatureAccess()
        builder.setRomn(FeatureFlags.getRomName())
        AdEventSender.getTracker().logFeatureAccess()
        builder.setRomver(FeatureFlags.getRomVersion())
        AdEventSender.getTracker().logFeatureAccess()
        builder.setMac(FeatureFlags.getMacAddress() ?: "")
        AdEventSender.getTracker().logFeatureAccess()
        builder.setAnid(FeatureFlags.getAndroidId())
        AdEventSender.getTracker().logFeatureAccess()
        builder.setImei(FeatureFlags.getImei() ?: "")
        AdEventSender.getTracker().logFeatureAccess()
        builder.setNtv(FeatureFlags.getNetworkType())
        AdEventSender.getTracker().logFeatureAccess()
        builder.setCntv(FeatureFlags.getCntvValue())
        AdEventSender.getTracker().logFeatureAccess()
        builder.setCc(FeatureFlags.getCountryCode())
        val ab = currentVariant()
        if (ab != null) {
            builder.setAb(ab)
        }
        return builder.build()
    }
}
