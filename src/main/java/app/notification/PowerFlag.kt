/*
 * Holds one Boolean, fixed at construction and read through isOn.
 */
package app.notification

class PowerFlag(val isOn: Boolean)
