/*
 * Wraps one Coil ImageRequest.Builder under the app's method names: each setter or call writes
 * straight into that builder, and build produces the request. ImageCallback adapts Coil's Target
 * callbacks to the app's names, and the extension functions switch the memory cache on or off.
 */
package imagerequest

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.size.Scale
import coil.target.Target
import coil.transform.Transformation

/** The app's names for a Coil [ImageRequest.Builder]. */
class ImageRequestBuilder(context: Context) {

    private val builder = ImageRequest.Builder(context)

    /** What to load (an address, a path, a resource). */
    var url: Any? = null
        set(value) {
            // Every assignment, through data, imagePath or to, is passed on to the builder at
            // once, so the last one wins.
            field = value
            builder.data(value)
        }

    var to: Any?
        get() = url
        set(value) {
            url = value
        }

    var scaleType: Scale? = null
        set(value) {
            field = value
            // Assigning null leaves the builder's scale as it was.
            if (value != null) builder.scale(value)
        }

    fun data(data: Any?) = apply { url = data }

    fun imagePath(path: String?) = apply { url = path }

    fun into(imageView: ImageView) = apply { builder.target(imageView) }

    fun target(imageView: ImageView) = into(imageView)

    fun transform(vararg transformations: Transformation) = apply { builder.transformations(*transformations) }

    fun resize(width: Int, height: Int) = apply { builder.size(width, height) }

    fun placeholder(@DrawableRes drawableResId: Int) = apply { builder.placeholder(drawableResId) }

    /**
     * into and callback both set the builder's target, so whichever is called last decides where
     * the image goes.
     */
    fun callback(callback: ImageCallback) = apply { builder.target(callback) }

    /** Loads into a plain (software) bitmap, for callers that hand the bitmap on. */
    fun prefetch() = apply { builder.allowHardware(false) }

    /**
     * Each call builds from the builder's current settings.
     */
    fun build(): ImageRequest = builder.build()
}

/** A [Target] under the app's callback names. */
interface ImageCallback : Target {
    fun onBitmapLoaded(result: Drawable)
    fun onLoadPlaceholder(placeholder: Drawable?)
    fun onLoadFailed(error: Drawable?)

    override fun onStart(placeholder: Drawable?) = onLoadPlaceholder(placeholder)
    override fun onSuccess(result: Drawable) = onBitmapLoaded(result)
    override fun onError(error: Drawable?) = onLoadFailed(error)
}

/**
 * true sets CachePolicy.ENABLED and false sets DISABLED for this request's memory cache.
 */
fun ImageRequest.Builder.memoryCacheEnabled(enabled: Boolean) =
    memoryCachePolicy(if (enabled) CachePolicy.ENABLED else CachePolicy.DISABLED)

fun ImageRequest.Builder.memoryCache(enabled: Boolean) = memoryCacheEnabled(enabled)

fun ImageRequest.Builder.allowCache(enabled: Boolean) = memoryCacheEnabled(enabled)
