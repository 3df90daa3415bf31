/*
 * Converts between JSON text and video records: a list is parsed element by element through
 * parseVideo, and toJson writes one record back as a JSONObject.
 */
@file:JvmName("VideoJson")

package app.video

import app.util3.Strings
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

// Entries that cannot be parsed are skipped; a malformed array yields null.
fun parseVideoList(json: String?): VideoList? = try {
    val array = JSONArray(json ?: "")
    // A non-object element gives a null optJSONObject, whose toString is "null"; parseVideo then
    // fails on that text and returns null, which filterNotNull drops.
    VideoList(List(array.length()) { parseVideo(array.optJSONObject(it).toString()) }.filterNotNull())
} catch (err:JSONException){
    null
}

fun parseVideo(json: String?): VideoItem2? = try {
    JSONObject(json ?: "").run {

        VideoItem2(
            path = optString(Strings.decode("", "")),
            videoPath =  optString(Strings.decode("", "")),
            videoName =  optString(Strings.decode("", "")),
            videoTime =  optString(Strings.decode("", ""))
        )
    }
}catch (err: JSONException){
    null
}

// videoState is not written.
fun VideoItem2.toJson(): JSONObject {
    return JSONObject().apply {
        put(Strings.decode("", ""),path)
        put(Strings.decode("", ""),videoPath)
        put(Strings.decode("", ""),videoName)
        put(Strings.decode("", ""),videoTime)
    }
}
