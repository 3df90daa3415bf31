/*
 * Turns JSON text into a status, code, message and data record, or null when the text fails to
 * parse.
 */
package app.remote

import org.json.JSONObject

data class ApiResponse(
    val status: Int = 0,
    val code: Int = 0,
    val message: String = "",
    val data: String = ""
) {
    companion object Parser {
        /**
         * Each field uses an opt getter, so an absent or wrongly typed key gives 0 or an empty
         * string instead of throwing.
         */
        fun fromJson(jsonObject: JSONObject): ApiResponse {
            return ApiResponse(
                status = jsonObject.optInt(Pr9rPrr657r.A920qAq7qqq_2.A3c916ccAcc("", ""), 0),
                code = jsonObject.optInt(Pr9rPrr657r.A920qAq7qqq_2.A3c916ccAcc("", ""), 0),
                message = jsonObject.optString(Pr9rPrr657r.A920qAq7qqq_2.A3c916ccAcc("", ""), ""),
                data = jsonObject.optString(Pr9rPrr657r.A920qAq7qqq_2.A3c916ccAcc("", ""), "")
            )
        }

        /**
         * Any exception is printed and returned as null, so callers must check for null.
         */
        fun fromJsonString(jsonString: String): ApiResponse? {
            return try {
                val jsonObject = JSONObject(jsonString)
                fromJson(jsonObject)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }
}
