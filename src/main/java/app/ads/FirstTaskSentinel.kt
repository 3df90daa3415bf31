package app.ads

class FirstTaskSentinel {
    // 此类无任何实现
}
