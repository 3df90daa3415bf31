/*
 * Fixed ApiError subtype with code -9005 and a StringDecoder-supplied message.
 */
package Efff7f546fE

import app.util3.StringDecoder

class ApiError9005 : ApiError(-9005, StringDecoder.decode("", ""))
