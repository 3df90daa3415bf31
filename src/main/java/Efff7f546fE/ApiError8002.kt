/*
 * Fixed ApiError subtype with code -8002 and a StringDecoder-supplied message.
 */
package Efff7f546fE

import app.util3.StringDecoder

class ApiError8002 : ApiError(-8002, StringDecoder.decode("", ""))
