/*
 * Declares an empty final class that has no fields or methods.
 */
package app.text;

public final class MediaCategory {}
