package app.display;

/**
 * Empty final class that has no members at present.
 */
public final class ThreadUtils {
}
