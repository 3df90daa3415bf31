/*
 * Callback receiving a loaded AdConfig, which may be null.
 */
package app.cache

import ZalriTec.AdConfig

interface AdLoadListener {
    fun onLoaded(adReq: AdConfig?)
}
