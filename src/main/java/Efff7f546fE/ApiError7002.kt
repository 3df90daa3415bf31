/*
 * Fixed ApiError subtype with code -7002 and a StringDecoder-supplied message.
 */
package Efff7f546fE

import app.util3.StringDecoder

class ApiError7002 : ApiError(-7002, StringDecoder.decode("", ""))
