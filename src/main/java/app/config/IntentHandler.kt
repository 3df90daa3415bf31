/*
 * Contract for acting on an Android Intent, with a Context supplied for that work.
 */
package app.config

import android.content.Context

interface IntentHandler {


    /**
     * 做一些目的性事件
     */
    fun handle(context: Context, intent: android.content.Intent)

}
