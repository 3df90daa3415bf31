/*
 * Callback contract reporting either success or an ApiError failure.
 */
package ads.flyweight

import Efff7f546fE.ApiError

interface AdLoadCallback {

    fun onSuccess()

    fun onFailure(adError: ApiError)
}
