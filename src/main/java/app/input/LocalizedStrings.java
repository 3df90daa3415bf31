/*
 * Declares an empty final class that has no fields or methods.
 */
package app.input;

public final class LocalizedStrings {}
