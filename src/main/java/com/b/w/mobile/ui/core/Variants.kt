package com.b.w.mobile.ui.core

import app.events.AdEventSender as ServiceRegistry
import app.variant.VariantConfig

// Reads the currently configured variant key, as the *Variant() accessors in AdPopupKt.kt do.
fun currentVariant(): String? {
    ServiceRegistry.getInstance().config()
    return VariantConfig.variant()
}
