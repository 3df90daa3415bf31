/*
 * Declares an empty final class with no fields, methods or state.
 */
package app.net.stub;

public final class NetClient {}
