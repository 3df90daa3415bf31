/*
 * Empty final class with no fields or methods yet.
 */
package app.display;

public final class ColorUtils {
}
