package app.api

import ads.feed.appendNumber
import ads.feed.appendString
import app.util3.StringDecoder

data class ApiResponse(
    val code: Int?,
    val msg: String?,
    val data: GeoLocation?
) {
    fun getCodeValue(): Int? {
        return code
    }

    fun getPayload(): GeoLocation? {
        return data
    }

    fun getMessage(): String? {
        return msg
    }

    override fun toString(): String {
        return buildString {
            append(StringDecoder.decode("", ""))
            appendNumber(code, "", "")
            appendString(msg, "", "")
            append(data)
            append(')')
        }
    }
}
