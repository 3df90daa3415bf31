/*
 * Fixed ApiError subtype with code -4001 and a StringDecoder-supplied message.
 */
package Efff7f546fE

import app.util3.StringDecoder

class ApiError4001 : ApiError(-4001, StringDecoder.decode("", ""))
