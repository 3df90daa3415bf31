/*
 * Declares an empty final class with no members and no behavior.
 */
package app.input;

public final class AdError {}
