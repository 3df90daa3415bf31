package app.ads

/**
 * Empty placeholder class with no implementation.
 */
class FirstTaskPlaceholder {
    // 此类无任何实现
}
