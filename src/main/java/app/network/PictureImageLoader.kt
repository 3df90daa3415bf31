/*
 * Implements ImageLoader by building an ImageRequestBuilder request and handing it to
 * ImageManager's loader for the context. Each loading method returns without building anything
 * when isConnected reports no connection, and init and pause do nothing. The rounded and cropped
 * variants force center-crop scaling, a fixed resize and a placeholder drawable, while loadSized
 * resizes only when given bounds.
 */
package app.network

import android.content.Context
import android.widget.ImageView
import app.engine.ImageLoader
import app.network.NetworkUtils.isConnected
import coil.transform.RoundedCornersTransformation as RoundedCornersTransform
import imageloader.ImageLoaders as ImageManager
import imageloader.load
import imagerequest.ImageRequestBuilder
import com.luck.picture.lib.R

class PictureImageLoader : ImageLoader {
    override fun init(context: Context?) {
    }

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        if (!isConnected(context)) return

        val builder = ImageRequestBuilder(context)
        builder.url = url
        val request = builder.into(imageView).build()
        ImageManager.get(context).load(request)
    }

    override fun pause(context: Context?) {
    }

    override fun loadRounded(context: Context, url: String, imageView: ImageView) {
        if (!isConnected(context)) return

        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        val builder = ImageRequestBuilder(context)
        builder.url = url
        // Rounds all four corners by 8 and asks for a 180 by 180 decode, smaller than the cropped
        // variant's 270.
        val request = builder.transform(RoundedCornersTransform(8f, 8f, 8f, 8f))
            .resize(180, 180)
            .placeholder(R.drawable.ps_image_placeholder)
            .into(imageView)
            .build()
        ImageManager.get(context).load(request)
    }

    override fun loadCropped(context: Context, url: String, imageView: ImageView) {
        if (!isConnected(context)) return

        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        val builder = ImageRequestBuilder(context)
        builder.url = url
        val request = builder.resize(270, 270)
            .placeholder(R.drawable.ps_image_placeholder)
            .into(imageView)
            .build()
        ImageManager.get(context).load(request)
    }

    override fun loadSized(context: Context?, imageView: ImageView?, url: String?, maxWidth: Int, maxHeight: Int) {
        // A null context ends the call here, so the let block below always runs.
        if (context == null || !isConnected(context)) return

        context?.let { ctx ->
            val builder = ImageRequestBuilder(ctx)
            // Both bounds must be positive, so a request of 0 by 300 loads with no resize.
            if (maxWidth > 0 && maxHeight > 0) {
                builder.resize(maxWidth, maxHeight)
            }

            // With a null imageView, neither the url nor a target is set, yet the request is still
            // built and loaded.
            imageView?.let {
                builder.url = url
                builder.into(it)
            }
            ImageManager.get(ctx).load(builder.build())
        }
    }
}
