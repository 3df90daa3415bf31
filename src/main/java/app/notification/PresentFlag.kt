/*
 * Holds one Boolean, fixed at construction and read through isPresent.
 */
package app.notification

class PresentFlag(val isPresent: Boolean)
