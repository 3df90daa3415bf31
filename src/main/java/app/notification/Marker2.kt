/*
 * Declares an empty class with no state, constructor parameters or members.
 */
package app.notification

class Marker2
