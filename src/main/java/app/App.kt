package app

import android.app.Application
import android.content.Context
import app.util3.AppInitializer
import coil.ImageLoader
import coil.ImageLoaderFactory

/** The Application: drives [AppInitializer] (attach, then the start-up work) and gives the app its image loader. */
class App : Application(), ImageLoaderFactory {
    private val initializer = AppInitializer()

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        instance = this
        initializer.attach(this)
    }

    override fun onCreate() {
        super.onCreate()
        initializer.detach(this)
    }

    override fun newImageLoader(): ImageLoader = initializer.createConfig(this)

    companion object {
        lateinit var instance: App
            private set

        @JvmStatic
        fun instance(): App = instance
    }
}
