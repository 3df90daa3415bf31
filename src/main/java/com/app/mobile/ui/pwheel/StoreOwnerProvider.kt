/*
 * Casts each produced value to ViewModelStoreOwner. A null or non-owner result makes the cast
 * throw.
 */
package com.app.mobile.ui.pwheel

import androidx.lifecycle.ViewModelStoreOwner

class StoreOwnerProvider(private val ownerProducer: () -> Any?) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
