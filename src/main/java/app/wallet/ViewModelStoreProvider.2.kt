/*
 * Waits until invoke to read the activity's ViewModelStore, and returns whatever store the
 * activity holds then.
 */
package app.wallet

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
