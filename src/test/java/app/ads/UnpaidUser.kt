package app.ads

import app.account2.VipManager
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Makes the user an unpaid one again: VipManager keeps the VIP state in memory for the whole test JVM, and a
 * test that activates VIP (VipManagerTest) leaves it behind, so every ad screen would close for a VIP user.
 */
@Suppress("UNCHECKED_CAST")
fun unpaidUser() {
    val state = VipManager::class.java.getDeclaredField("vipState\$delegate").apply { isAccessible = true }.get(VipManager)
    ((state as Lazy<*>).value as MutableStateFlow<Any?>).value = null
}
