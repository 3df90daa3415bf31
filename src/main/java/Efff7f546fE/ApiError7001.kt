/*
 * Fixed ApiError subtype with code -7001 and a StringDecoder-supplied message.
 */
package Efff7f546fE

import app.util3.StringDecoder

class ApiError7001 : ApiError(-7001, StringDecoder.decode("", ""))
