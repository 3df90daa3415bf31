/*
 * Declares an empty final class with no fields, methods or state.
 */
package app.features.gate;

public final class GateConfig {}
