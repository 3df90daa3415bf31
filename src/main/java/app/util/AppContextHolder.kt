/*
 * Holds one process-wide Context in a mutable static field, filled by init or setContext and read
 * back by every other accessor. The self-returning getters let callers reach the object through
 * instance-style names. All the throwing getters route through requireContext, so they fail until
 * a context has been stored.
 */
package app.util

import android.annotation.SuppressLint
import android.content.Context

@SuppressLint("StaticFieldLeak")
object AppContextHolder {
    @JvmField
    var context: Context? = null

    /**
     * The !! throws NullPointerException if this is read before init or setContext has stored a
     * context.
     */
    fun requireContext(): Context = context!!

    fun init(context: Context) {
        this.context = context
    }

    fun setContext(context: Context) {
        this.context = context
    }

    fun getContext(): Context? = context

    // Accessors in the form that the ContextHolder callers use
    @get:JvmName("instance")
    val instance: AppContextHolder get() = this

    fun getInstance(): AppContextHolder = this

    @get:JvmName("instanceLazy")
    val instanceLazy: AppContextHolder get() = this

    fun getInstanceLazy(): AppContextHolder = this

    @get:JvmName("appContextOrThrow")
    val appContextOrThrow: Context get() = requireContext()

    fun getAppContextOrThrow(): Context = requireContext()

    val contextOrThrow: Context get() = requireContext()

    fun requireAppContext(): Context = requireContext()
}
