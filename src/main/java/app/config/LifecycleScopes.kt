package app.config

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

object LifecycleScopes {
    fun lifecycleScopeOf(
        s: String,
        s1: String,
        owner: LifecycleOwner,
        lifecycleOwner: LifecycleOwner
    ): LifecycleCoroutineScope = lifecycleOwner.lifecycleScope
}
