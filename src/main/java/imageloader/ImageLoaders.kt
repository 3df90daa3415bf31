package imageloader

import android.content.Context
import coil.Coil
import coil.ImageLoader
import coil.request.Disposable
import coil.request.ImageRequest
import coil.util.DebugLogger

/** The app's accessors for Coil's image loaders. */
object ImageLoaders {

    /** The app's shared loader. */
    @JvmStatic
    fun get(context: Context): ImageLoader = Coil.imageLoader(context)

    @JvmStatic
    fun imageLoader(context: Context): ImageLoader = get(context)

    @JvmStatic
    fun getImageLoader(context: Context): ImageLoader = get(context)

    @JvmStatic
    fun getInstance(context: Context): ImageLoader = get(context)

    /** A new loader without configuration. */
    @JvmStatic
    fun create(context: Context): ImageLoader = ImageLoader.Builder(context).build()
}

/** Starts [request] and returns at once. */
fun ImageLoader.load(request: ImageRequest): Disposable = enqueue(request)

fun ImageLoader.Builder.setDebug(debug: Boolean): ImageLoader.Builder =
    logger(if (debug) DebugLogger() else null)
