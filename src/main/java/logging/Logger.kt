/*
 * Writes to android.util.Log through TaggedLogger, whose many alias methods all end in one private
 * print that checks LogConfig before each write. The Logger object is a TaggedLogger of its own
 * under the tag Logger and creates a new TaggedLogger for any other tag; String.logError logs a
 * string through it.
 */
package logging

import android.util.Log
import app.logconfig.LogConfig

/** Writes to android.util.Log under [tag], while LogConfig lets logs be printed. */
open class TaggedLogger(val tag: String) {

    fun log(message: String?) = print(Log.DEBUG, message)

    fun message(message: String?) = print(Log.DEBUG, message)

    fun write(message: String?) = print(Log.DEBUG, message)

    fun d(message: String?) = print(Log.DEBUG, message)

    fun debug(message: String?) = print(Log.DEBUG, message)

    fun i(message: String?) = print(Log.INFO, message)

    fun info(message: String?) = print(Log.INFO, message)

    /**
     * Uses Kotlin string plus, so a null part prints as the text null: infoDetail(null, "x") logs
     * "nullx".
     */
    fun infoDetail(message: String?, detail: String?) = print(Log.INFO, message + detail)

    fun w(message: String?) = print(Log.WARN, message)

    fun warn(message: String?) = print(Log.WARN, message)

    fun e(message: String?) = print(Log.ERROR, message)

    fun e(throwable: Throwable?) = print(Log.ERROR, null, throwable)

    fun error(message: String?) = print(Log.ERROR, message)

    fun error(throwable: Throwable?) = print(Log.ERROR, null, throwable)

    fun error(throwable: Throwable?, message: String?) = print(Log.ERROR, message, throwable)

    /**
     * Logs under the given tag, not this logger's, through a new TaggedLogger.
     */
    fun error(tag: String, message: String?, throwable: Throwable?) = Logger.tag(tag).error(throwable, message)

    fun logError(throwable: Throwable?) = print(Log.ERROR, null, throwable)

    private fun print(priority: Int, message: String?, throwable: Throwable? = null) {
        // Checked on every call, so turning printing off takes effect at once.
        if (!LogConfig.instance.printable) return
        // Message and stack trace go on separate lines; with both null an empty line is logged.
        val text = listOfNotNull(message, throwable?.let { Log.getStackTraceString(it) }).joinToString("\n")
        Log.println(priority, tag, text)
    }
}

/** The app's logger: logs under its own tag, or hands out a logger for another tag. */
object Logger : TaggedLogger("Logger") {

    val instance: Logger get() = this

    val loggerInstance: Logger get() = this

    val logInstance: Logger get() = this

    /** The same logger for callers that name it as `Logging.Logger`. */
    val Logger: Logger get() = this

    /**
     * Each call returns a new TaggedLogger; none are cached.
     */
    @JvmStatic
    fun tag(tag: String) = TaggedLogger(tag)

    @JvmStatic
    fun withTag(tag: String) = TaggedLogger(tag)

    @JvmStatic
    fun forTag(tag: String) = TaggedLogger(tag)

    @JvmStatic
    fun tagged(tag: String) = TaggedLogger(tag)

    @JvmStatic
    fun entry(tag: String) = TaggedLogger(tag)

    @JvmStatic
    fun getLogger(tag: String) = TaggedLogger(tag)

    @JvmStatic
    fun getInstance(tag: String) = TaggedLogger(tag)
}

fun String.logError() = Logger.e(this)
