/*
 * Empty tagging interface; implementers gain nothing beyond the type itself.
 */
package ads.flyweight

interface AdTagMarker
