/*
 * ViewModel base that resolves string resources through the application context, so it needs no
 * Activity or View.
 */
package app.config

import android.app.Application

import androidx.annotation.StringRes
import androidx.lifecycle.AndroidViewModel

open class ResourceViewModel(
    application: Application
): AndroidViewModel(application) {

    fun getString2(@StringRes resId: Int): String{
        return getApplication<Application>().getString(resId)
    }

}
