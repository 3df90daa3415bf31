/*
 * Fixed ApiError subtype with code -9006 and a StringDecoder-supplied message.
 */
package Efff7f546fE

import app.util3.StringDecoder

class ApiError9006 : ApiError(-9006, StringDecoder.decode("", ""))
