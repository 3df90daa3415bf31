/*
 * Wraps a coin count; its text form ends with the count and a closing parenthesis.
 */
package app.task

import app.util3.Strings

data class CoinAmount(val coinNum: Int) {
    override fun toString(): String {
        return Strings.decode("", "") + coinNum + ")"
    }
}
