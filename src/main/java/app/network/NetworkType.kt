package app.network

/** The kind of the active network connection. */
enum class NetworkType {
    NONE,
    CELLULAR,
    WIFI,
}
