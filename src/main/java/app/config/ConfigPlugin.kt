/*
 * Plugin attached to and detached from an Application, which also builds a Coil ImageLoader from a
 * Context.
 */
package app.config

import android.app.Application
import android.content.Context
import coil.ImageLoader

interface ConfigPlugin {

    fun attach(application: Application)
    fun detach(application: Application)
    fun createConfig(context: Context): ImageLoader
}
