/*
 * Writes the given text through the shared Logger under one fixed tag.
 */
package app.account

import logging.Logger
import app.util3.StringDecoder

fun saveContent(content: String) {
    Logger.instance.forTag(StringDecoder.decode("", "")).write(content)
}
