/*
 * Returns the activity's view-model store on every invocation, usable as a store-producing lambda.
 */
package app.wallet

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
  override operator fun invoke() =
        activity.viewModelStore
}
