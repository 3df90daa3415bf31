/*
 * Declares an empty class with no members or behaviour of its own.
 */
package app.wallet

class Placeholder
