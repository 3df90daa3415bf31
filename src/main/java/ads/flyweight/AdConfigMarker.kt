/*
 * Empty marker interface; implementing it adds no members or behaviour.
 */
package ads.flyweight

interface AdConfigMarker
