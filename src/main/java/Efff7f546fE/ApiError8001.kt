/*
 * Fixed ApiError subtype with code -8001 and a StringDecoder-supplied message.
 */
package Efff7f546fE

import app.util3.StringDecoder

class ApiError8001 : ApiError(-8001, StringDecoder.decode("", ""))
