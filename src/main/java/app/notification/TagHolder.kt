/*
 * Wraps one nullable string, read-only through dataString, with no behaviour.
 */
package app.notification

class TagHolder(val dataString: String?)
