package app.logconfig

/** Whether the app's logs are printed; AppInitializer installs it at start-up. */
class LogConfig private constructor() {

    var printable: Boolean = true
        private set

    fun install(builder: Builder) {
        printable = builder.printable
    }

    class Builder {
        var printable: Boolean = true
    }

    companion object {
        @JvmStatic
        val instance: LogConfig = LogConfig()
    }
}
