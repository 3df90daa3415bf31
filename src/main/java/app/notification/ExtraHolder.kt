/*
 * Wraps one nullable string, read-only through dataString, with no behaviour.
 */
package app.notification

class ExtraHolder(val dataString: String?)
