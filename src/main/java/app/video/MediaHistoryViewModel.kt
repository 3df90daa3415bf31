package app.video

import ads.feed.BuilderUtils as ErrorMessages
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import androidx.annotation.RequiresApi
import app.config.ResourceViewModel
import app.prefs.PrefsHolder
import logging.Logger
import app.util3.Strings
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

/**
 * ViewModel for managing image and video history.
 *
 * This ViewModel handles adding, removing, and retrieving history items from local preferences.
 * It also checks whether the app has storage permission.
 */
class MediaHistoryViewModel(application: Application) : ResourceViewModel(
    application
) {
    // ===== Storage keys =====

    /**
     * Key for storing image history in preferences
     */
    val imageHistoryKey: String = Strings.decrypt("", "")

    /**
     * Key for storing video history in preferences
     */
    val videoHistoryKey: String = Strings.decrypt("", "")

    // ===== Public properties =====

    /**
     * Retrieves the raw image history JSON string from preferences
     *
     * @return JSON string containing image history items
     */
    val imageHistory: String
        get() = PrefsHolder.preferenceStore.getString(
            imageHistoryKey, ""
        )

    /**
     * Retrieves the raw video history JSON string from preferences
     *
     * @return JSON string containing video history items
     */
    val videoHistory: String
        get() = PrefsHolder.preferenceStore.getString(
            videoHistoryKey, ""
        )

    // ===== Public helpers =====

    /**
     * Adds an item to the history list
     *
     * @param path Path to the media file
     * @param mediaType Identifier for the history list (image list or video list)
     * @param icon Icon of the item
     * @param name Name of the item
     * @param time Timestamp in seconds
     */
    fun addHistory(path: String, mediaType: String, icon: String, name: String, time: String) {
        try {
            val formattedTime = try {
                SimpleDateFormat(
                    Strings.decrypt("", ""), Locale.CHINA
                ).format(Date(time.toLong() * 1000))
            } catch (e: NumberFormatException) {
                Logger.loggerInstance.warn(Strings.decrypt("", "") + time)
                SimpleDateFormat(Strings.decrypt("", ""), Locale.CHINA).format(Date())
            }
            handleHistory(VideoItem2(path, icon, name, formattedTime).toJson(), mediaType)
        } catch (e: Exception) {
            Logger.loggerInstance.error(e, Strings.decrypt("", "") + mediaType + Strings.decrypt("", "") + name)
        }
    }

    /**
     * Removes an item from the history list
     *
     * @param mediaType Identifier for the history list (image list or video list)
     * @param position Index of the item to remove
     */
    fun removeHistory(mediaType: String, position: Int) {
        try {
            getState(mediaType).also {
                // An empty stored value counts as an empty list
                val array = it.second.takeIf { data -> data.isNotEmpty() }?.let { data -> JSONArray(data) } ?: JSONArray()
                if (position >= 0 && position < array.length()) {
                    array.apply { remove(position) }.toString()
                        .let { json ->
                            PrefsHolder.preferenceStore.putString(
                                it.first, json
                            )
                        }
                } else Logger.loggerInstance.warn(Strings.decrypt("", "") + position + Strings.decrypt("", "") + mediaType)
            }
        } catch (e: Exception) {
            Logger.loggerInstance.error(e, ErrorMessages.build("", "", StringBuilder(), position))
        }
    }

    /**
     * Checks if the app has sufficient storage permissions
     *
     * @param context The context to check permissions against
     * @return true if permissions are granted, false otherwise
     */
    @RequiresApi(23)
    fun hasStoragePermission(context: Context): Boolean {
        return if (Build.VERSION.SDK_INT >= 30) {
            if (Environment.isExternalStorageManager()) {
                return true // Full file management permissions
            }
            // If manage permission is not granted, check the regular permission
            context.checkSelfPermission(Strings.decrypt("", "")) ==
                    PackageManager.PERMISSION_GRANTED
        } else {
            context.checkSelfPermission(Strings.decrypt("", "")) ==
                    PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Retrieves the list of items for a specific category
     *
     * @param type Identifier for the history list (image list or video list)
     * @return List of VideoItem2 objects or null
     */
    fun getMediaList(type: String): List<VideoItem2>? {
        return if (type.lowercase(Locale.ROOT) == Strings.decrypt("", "")) {
            parseVideoList(imageHistory)?.items
        } else parseVideoList(videoHistory)?.items
    }

    // ===== Private helpers =====

    /**
     * Internal method to add a JSON item to the appropriate history list
     *
     * @param json Item to add
     * @param mediaType Media list identifier
     */
    private fun handleHistory(
        json: JSONObject, mediaType: String
    ) {
        getState(mediaType).also {
            // An empty stored value counts as an empty list
            (it.second.takeIf { data -> data.isNotEmpty() }?.let { data -> JSONArray(data) } ?: JSONArray()).apply {
                put(json)
            }.toString().let { data -> PrefsHolder.preferenceStore.putString(it.first, data) }
        }
    }

    /**
     * Gets the current preference key and data for a specific list
     *
     * @param mediaType Identifier for the history list, compared case-insensitively
     * @return Pair containing the preference key and current data
     */
    private fun getState(mediaType: String): Pair<String, String> = if (mediaType.lowercase(Locale.ROOT) == Strings.decrypt("", "")) imageHistoryKey to imageHistory else videoHistoryKey to videoHistory
}
