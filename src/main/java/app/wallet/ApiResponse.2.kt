package app.wallet

data class ApiResponse(
    val code: Int,
    val message: String,
    val data: TextContent?
)
