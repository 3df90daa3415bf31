/*
 * Fixed ApiError subtype with code -7003 and a StringDecoder-supplied message.
 */
package Efff7f546fE

import app.util3.StringDecoder

class ApiError7003 : ApiError(-7003, StringDecoder.decode("", ""))
