/*
 * Callback contract that receives an AdLoader, which may be null.
 */
package ads.flyweight

interface AdFlyweightListener {
    fun onLoaded(adFlyweight: AdLoader?)
}
