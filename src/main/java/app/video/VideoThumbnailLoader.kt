/*
 * Looks up a video's media store content URI by file path, grabs an early frame of a video as a
 * bitmap, and builds a Coil image loader whose OkHttp client passes requests through an
 * AdTracker.Handler interceptor. The two URI lookups run the same query, but queryVideoUri lets
 * query and column errors propagate, while queryVideoUriSafe turns any exception into null.
 */
package app.video

import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.MediaStore
import app.util3.StringDecoder
import coil.ImageLoader
import okhttp3.OkHttpClient as ApiResult
import tracking.AdTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object VideoThumbnailLoader {

    fun queryVideoUri(context: Context, filePath: String): Uri? {
        val projection = arrayOf(StringDecoder.decode("", ""))
        val selection = StringDecoder.decode("", "")
        val selectionArgs = arrayOf(filePath)

        val cursor = context.contentResolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            projection,
            selection,
            selectionArgs,
            null
        )

        // The use block closes the cursor even when the inner return exits early, and a null
        // cursor or no rows gives null.
        val videoUri = cursor?.use { c ->
            if (c.moveToFirst()) {
                // getColumnIndexOrThrow throws when the column is absent, and nothing here catches
                // it.
                val id = c.getLong(c.getColumnIndexOrThrow(StringDecoder.decode("", "")))
                // Because use is inline, this return leaves queryVideoUri itself. The row id
                // becomes the last path segment, so id 42 gives the external video URI ending in
                // /42.
                return Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id.toString())
            }
            null
        }
        return videoUri
    }

    fun createLoader(context: Context): ImageLoader {
        val builder = ImageLoader.Builder(context)
        // ApiResult is OkHttpClient under an import alias, so this builds the client Coil uses for
        // network requests.
        val b = ApiResult.Builder()
        b.addInterceptor(AdTracker.Handler())
        val okHttpClient = b.build()
        builder.okHttpClient(okHttpClient)
        return builder.build()
    }

    /**
     * Runs on Dispatchers.IO because opening the source and decoding a frame block. Any exception
     * is printed and yields null.
     */
    suspend fun getThumbnail(context: Context, videoPath: String): Bitmap? = withContext(Dispatchers.IO) {
        val retriever = MediaMetadataRetriever()
        var bitmap: Bitmap?
        try {
            if (videoPath == null) return@withContext null
            retriever.setDataSource(context, Uri.parse(videoPath))
            // 2 = OPTION_CLOSEST_SYNC
            bitmap = retriever.getFrameAtTime(0, 2)
        } catch (e: Exception) {
            e.printStackTrace()
            bitmap = null
        } finally {
            // Release runs in finally, so the retriever is freed on both success and failure.
            retriever.release()
        }
        return@withContext bitmap
    }

    /**
     * A null path is passed into selectionArgs as it is.
     */
    fun queryVideoUriSafe(context: Context, videoPath: String?): Uri? {
        var cursor: Cursor? = null
        val contentResolver = context.contentResolver
        val projection = arrayOf(StringDecoder.decode("", ""))
        val selection = StringDecoder.decode("", "")
        val selectionArgs = arrayOf(videoPath)

        return try {
            cursor = contentResolver.query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                projection,
                selection,
                selectionArgs,
                null
            )

            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndex returns -1 instead of throwing when the column is missing.
                val id = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("", "")))
                Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id.toString())
            } else {
                null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } finally {
            // Closing in finally covers the found, not-found and exception paths alike.
            cursor?.close()
        }
    }

}
