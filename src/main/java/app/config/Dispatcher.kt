/*
 * Single-method contract that triggers a dispatch, taking no input and returning nothing.
 */
package app.config

interface Dispatcher {

    fun dispatch()
}
