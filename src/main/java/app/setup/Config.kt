package app.setup

/** Start-up switches set once by the app initializer: debug build, strict checks and the log level (-1: no logs). */
object Config {
    var debug = false
        private set
    var strict = false
        private set
    var logLevel = -1
        private set

    fun setup(debug: Boolean, strict: Boolean, logLevel: Int) {
        this.debug = debug
        this.strict = strict
        this.logLevel = logLevel
    }
}
