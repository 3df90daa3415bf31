/*
 * Holds one key string, decoded once when this object is first accessed.
 */
package app.daily

import app.util3.Strings.StringDecoder

object Constants {
    val KEY = StringDecoder.decode("", "")
}
