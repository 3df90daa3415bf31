/*
 * Declares an empty class with no members or behaviour.
 */
package app.grid

class Nullable2
