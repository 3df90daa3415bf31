package app.ads

/** A run of n zeros, the placeholder digits of a counter that is about to roll. */
fun FirstTaskManager.Companion.getNumber(n: Int): String = AdSlotTrackerInstance.zeros(n)
