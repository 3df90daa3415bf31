/*
 * Empty marker interface with no members; it only tags implementing types.
 */
package ads.flyweight

interface AdEventMarker
