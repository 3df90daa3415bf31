/*
 * Supplies CreationExtras for a ViewModel lookup. It prefers the given producer and otherwise
 * falls back to the owner's defaults.
 */
package app.wallet

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * ownerDelegate is resolved only when extrasProducer is null.
 */
class CreationExtrasProvider(private val extrasProducer: (() -> CreationExtras)?, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    // Some ViewModelStoreOwner does not déclare as HasDefaultViewModelProviderFactory
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: with(ownerDelegate.value) {
            if (this is HasDefaultViewModelProviderFactory) this.defaultViewModelCreationExtras
            else CreationExtras.Empty
        }
}
