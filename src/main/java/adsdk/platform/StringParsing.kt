package adsdk.platform

// Parses the string as a double, falling back to 0.0 when it is not a valid number.
fun String.toDoubleOrZero(): Double = runCatching { toDouble() }.getOrNull() ?: 0.0
