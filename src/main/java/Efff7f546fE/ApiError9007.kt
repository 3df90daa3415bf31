/*
 * Fixed ApiError subtype with code -9007 and a StringDecoder-supplied message.
 */
package Efff7f546fE

import app.util3.StringDecoder

class ApiError9007 : ApiError(-9007, StringDecoder.decode("", ""))
