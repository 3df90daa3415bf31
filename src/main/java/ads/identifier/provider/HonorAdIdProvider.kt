package ads.identifier.provider

import android.content.Context
import ads.identifier.api.AdIdProvider
import Efff7f546fE.ApiError
import ads.identifier.api.ApiResult
import logging.Logger
import app.util3.Strings
import com.hihonor.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class HonorAdIdProvider(private val context: Context) : AdIdProvider {

    override fun requestAdvertisingId(getter: ApiResult?) {
        // The advertising ID is fetched on a background thread
        GlobalScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, e -> getter?.onError(ApiError(-1, e.toString())) }) {
            Logger.log(Strings.decode("", ""))
            // get the AdvertisingIdInfo instance
            val adsInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
            if (adsInfo == null) {
                getter?.onError(ApiError(-1, Strings.decode("", "")))
                return@launch
            }
            if (adsInfo.isLimit) {
                getter?.onError(ApiError(-1, Strings.decode("", "")))
                return@launch
            }

            Logger.log(Strings.decode("", ""))
            getter?.onSuccess(adsInfo.id)
        }
    }

    override fun isAvailable(): Boolean {
        return AdvertisingIdClient.isAdvertisingIdAvailable(context)
    }
}
