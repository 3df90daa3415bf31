package ads.identifier.provider

import android.content.Context
import ads.identifier.api.AdIdProvider
import Efff7f546fE.ApiError
import ads.identifier.api.ApiResult
import logging.Logger
import app.util3.Strings
import com.huawei.hms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class HuaweiAdIdProvider(private val context: Context) : AdIdProvider {

    override fun requestAdvertisingId(getter: ApiResult?) {
        // The advertising ID is fetched on a background thread
        GlobalScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, e -> getter?.onError(ApiError(-1, e.toString())) }) {

            Logger.log(Strings.decode("", ""))
            // get the AdvertisingIdInfo instance
            val advertisingIdInfo =
                com.huawei.hms.ads.identifier.AdvertisingIdClient.getAdvertisingIdInfo(context)
            if (advertisingIdInfo == null) {
                getter?.onError(ApiError(-1, Strings.decode("", "")))
                return@launch
            }
            if (advertisingIdInfo.isLimitAdTrackingEnabled) {
                getter?.onError(ApiError(-1, Strings.decode("", "")))
                return@launch
            }
            Logger.log(Strings.decode("", ""))
            getter?.onSuccess(advertisingIdInfo.id)
            return@launch
        }
    }

    override fun isAvailable(): Boolean {
        // available if the ID service reports so or one of the listed packages is installed
        val hasHMS = try {
            com.huawei.hms.ads.identifier.AdvertisingIdClient.isAdvertisingIdAvailable(context) ||
                    runCatching { context.packageManager.getPackageInfo(Strings.decode("", ""), 0) }.isSuccess ||
                    runCatching { context.packageManager.getPackageInfo(Strings.decode("", ""), 0) }.isSuccess ||
                    runCatching { context.packageManager.getPackageInfo(Strings.decode("", ""), 0) }.isSuccess
        } catch (ignored: Exception) {
            // e.g. the ID service can't be asked
            Logger.logError(ignored)
            false
        }

        return hasHMS
    }
}
