/*
 * Fixed ApiError subtype with code -9003 and a StringDecoder-supplied message.
 */
package Efff7f546fE

import app.util3.StringDecoder

class ApiError9003 : ApiError(-9003, StringDecoder.decode("", ""))
