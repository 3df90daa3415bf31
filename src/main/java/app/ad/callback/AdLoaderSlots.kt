package app.ad.callback

/**
 * Stops a slot from reloading its ad by itself. The loader reloads a slot only when a caller asks
 * (refreshAd / preloadAd), so a slot has no automatic reload to stop.
 */
fun AdLoader.cancelAutoReload(slotId: Int) {
}

/** The slot's loaded ad has been taken: load the slot's next ad into the cache. */
fun AdLoader.markUsed(slotId: Int) = refreshAd(slotId)
