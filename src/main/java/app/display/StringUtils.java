package app.display;

/**
 * Empty final class, no fields or methods declared here.
 */
public final class StringUtils {
}
