/*
 * Empty final class, currently without any fields or methods.
 */
package app.display;

public final class NetUtils {
}
