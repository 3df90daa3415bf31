/*
 * Declares an empty final class that has no fields or methods.
 */
package app.ads;

public final class ConfigParser {}
