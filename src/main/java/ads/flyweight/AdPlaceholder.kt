/*
 * Member-less interface that classes implement purely as a type tag.
 */
package ads.flyweight

interface AdPlaceholder
