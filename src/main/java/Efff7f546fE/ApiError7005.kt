/*
 * Fixed ApiError subtype with code -7005 and a StringDecoder-supplied message.
 */
package Efff7f546fE

import app.util3.StringDecoder

class ApiError7005 : ApiError(-7005, StringDecoder.decode("", ""))
