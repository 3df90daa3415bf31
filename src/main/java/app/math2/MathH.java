/*
 * Declares an empty final class with no fields, methods or state.
 */
package app.math2;

public final class MathH {}
