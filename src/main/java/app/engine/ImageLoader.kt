package app.engine

import android.content.Context
import android.widget.ImageView
import com.luck.picture.lib.engine.ImageEngine

/**
 * The picker's image engine in the app's terms: the picker (com.luck.picture.lib) calls its
 * ImageEngine members, each of which lands on one of these.
 */
interface ImageLoader : ImageEngine {

    fun init(context: Context?)

    fun pause(context: Context?)

    fun loadRounded(context: Context, url: String, imageView: ImageView)

    fun loadCropped(context: Context, url: String, imageView: ImageView)

    fun loadSized(context: Context?, imageView: ImageView?, url: String?, maxWidth: Int, maxHeight: Int)

    override fun loadImage(context: Context, imageView: ImageView, url: String, maxWidth: Int, maxHeight: Int) =
        loadSized(context, imageView, url, maxWidth, maxHeight)

    override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) = loadRounded(context, url, imageView)

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) = loadCropped(context, url, imageView)

    override fun pauseRequests(context: Context) = pause(context)

    override fun resumeRequests(context: Context) = init(context)
}
