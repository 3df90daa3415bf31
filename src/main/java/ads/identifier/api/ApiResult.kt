package ads.identifier.api

import Efff7f546fE.ApiError

/** The answer of an [AdIdProvider]: the advertising id, or why there is none. */
interface ApiResult {
    fun onSuccess(id: String?)

    fun onError(error: ApiError)
}
