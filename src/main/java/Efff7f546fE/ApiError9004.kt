/*
 * Fixed ApiError subtype with code -9004 and a StringDecoder-supplied message.
 */
package Efff7f546fE

import app.util3.StringDecoder

class ApiError9004 : ApiError(-9004, StringDecoder.decode("", ""))
