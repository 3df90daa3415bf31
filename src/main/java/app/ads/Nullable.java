/*
 * Declares an empty final class with no members and no behavior.
 */
package app.ads;

public final class Nullable {}
