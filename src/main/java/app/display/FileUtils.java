/*
 * Empty final class holding no members at all so far.
 */
package app.display;

public final class FileUtils {
}
