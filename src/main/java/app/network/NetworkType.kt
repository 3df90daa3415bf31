package app.network

// Kind of the active network connection
enum class NetworkType {
    NONE,
    CELLULAR,
    WIFI
}
