/*
 * Holds an integer error code and a nullable message; toString chains both through BuilderUtils
 * helpers onto one StringBuilder.
 */
package Efff7f546fE

import ads.feed.BuilderUtils as IntAppender
import ads.feed.BuilderUtils as CharAppender
import app.util3.StringDecoder

open class ApiError(val errorCode: Int, val errorMessage: String?) {
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("", ""))
        // IntAppender and CharAppender are aliases of the same BuilderUtils class.
        IntAppender.append(builder, errorCode, "", "")
        return CharAppender.append(builder, errorMessage, ')')
    }
}
