/*
 * Declares an empty final class with no fields, methods or state.
 */
package app.misc.stub;

public final class MiscV {}
