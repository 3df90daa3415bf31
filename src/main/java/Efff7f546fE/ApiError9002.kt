/*
 * Fixed ApiError subtype with code -9002 and a StringDecoder-supplied message.
 */
package Efff7f546fE

import app.util3.StringDecoder

class ApiError9002 : ApiError(-9002, StringDecoder.decode("", ""))
