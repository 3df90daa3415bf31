/*
 * Holds one Boolean, fixed at construction and read through isConnected.
 */
package app.notification

class ConnectedFlag(val isConnected: Boolean)
