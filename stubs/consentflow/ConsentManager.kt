// Stand-in for the consent SDK's entry point (no registry serves the SDK). This build has no consent
// form to show: a request records its parameters and ends with consent not required.
package consentflow

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import consent.ConsentRequestParams

object ConsentManager {
    var lastRequest: ConsentRequestParams? = null
        private set
    var consentRequired: Boolean = true
        private set

    fun requestConsent(activity: Activity, params: ConsentRequestParams, owner: LifecycleOwner) {
        lastRequest = params
        consentRequired = false
    }
}
