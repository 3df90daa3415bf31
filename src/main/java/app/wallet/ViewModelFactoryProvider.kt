/*
 * Returns the activity's default view-model factory each time it is invoked, so it can serve as a
 * factory lambda.
 */
package app.wallet

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {

    override operator fun invoke() = activity.defaultViewModelProviderFactory

}
