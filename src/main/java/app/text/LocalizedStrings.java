/*
 * Declares an empty final class with no members and no behavior.
 */
package app.text;

public final class LocalizedStrings {}
