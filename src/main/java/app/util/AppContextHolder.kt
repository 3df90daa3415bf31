package app.util

import android.annotation.SuppressLint
import android.content.Context

@SuppressLint("StaticFieldLeak")
object AppContextHolder {
    @JvmField
    var context: Context? = null

    fun requireContext(): Context = context!!

    fun init(context: Context) {
        this.context = context
    }
}
