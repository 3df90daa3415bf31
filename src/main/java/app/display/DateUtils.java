/*
 * Empty final class; it declares no fields or methods.
 */
package app.display;

public final class DateUtils {
}
