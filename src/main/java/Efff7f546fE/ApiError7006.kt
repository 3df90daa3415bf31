/*
 * Fixed ApiError subtype with code -7006 and a StringDecoder-supplied message.
 */
package Efff7f546fE

import app.util3.StringDecoder

class ApiError7006 : ApiError(-7006, StringDecoder.decode("", ""))
