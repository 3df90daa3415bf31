/*
 * Fixed ApiError subtype with code -9001 and a StringDecoder-supplied message.
 */
package Efff7f546fE

import app.util3.StringDecoder

class ApiError9001 : ApiError(-9001, StringDecoder.decode("", ""))
