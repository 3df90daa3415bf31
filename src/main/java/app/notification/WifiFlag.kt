/*
 * Holds one Boolean, fixed at construction and read through hasWifi.
 */
package app.notification

class WifiFlag(val hasWifi: Boolean)
