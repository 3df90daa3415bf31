/*
 * Holds one Boolean, fixed at construction and read through isForeground.
 */
package app.notification

class ForegroundFlag(val isForeground: Boolean)
