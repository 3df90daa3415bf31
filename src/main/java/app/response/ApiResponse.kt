/*
 * Carries a status code, message and a nullable Timestamp payload as one response value.
 */
package app.response

data class ApiResponse(
    val code: Int,
    val msg: String,
    val data: Timestamp?
)
