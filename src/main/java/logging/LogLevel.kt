package logging

/**
 * The channel or style token that the log-and-toast calls (AdLogger, UiMessages, ToastUtils …) name
 * as their target.
 */
enum class LogLevel {
    DEFAULT,
    TIME,
    ERROR
}
