/*
 * Wraps the library's gallery in a small builder flow. A PictureSelector names the fragment or
 * activity to open from. A SelectionModel collects one pick's settings in a SelectionConfig.
 * forResult then opens the library gallery with those settings and the shared image engine, and
 * relays the library's result or cancel to an OnResultCallback.
 */
package app.picker

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.picker.callback.OnResultCallback
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.basic.PictureSelector as LibrarySelector

/**
 * The media picker (com.luck.picture.lib's gallery) opened from a fragment or an activity.
 */
class PictureSelector(val fragment: Fragment?, val activity: FragmentActivity?) {

    constructor(fragment: Fragment) : this(fragment, null)

    companion object {
        // Activity route: the fragment is null, so forResult opens the gallery from the activity.
        fun create(activity: FragmentActivity) = PictureSelector(null, activity)
    }
}

// The image engine every gallery opened from here draws its thumbnails with
object PictureSelectionConfig {
    /**
     * Shared by every pick and read at each forResult, so a change applies from the next pick on.
     */
    var imageEngine: ImageEngine? = null
}

// Settings of one pick
class SelectionConfig {
    var isCamera = true
    /**
     * Defaults until the builder changes them: camera tile shown, mode 2, up to 9 items, nothing
     * preselected.
     */
    var selectionMode = 2
    var maxSelectNum = 9
    var selectedData: List<LocalMedia> = emptyList()
}

/**
 * One pick: the media kind (1 images, 2 videos), the settings, then forResult opens the gallery.
 */
class SelectionModel(private val selector: PictureSelector, private val chooseMode: Int) {

    val config = SelectionConfig()

    val selectionConfig get() = config

    fun maxSelectNum(count: Int) = apply { config.maxSelectNum = count }

    /**
     * Alias of maxSelectNum under a setter-style name; selectionData likewise forwards to
     * selectedData.
     */
    fun setMaxSelectNum(count: Int) = maxSelectNum(count)

    fun selectionMode(mode: Int) = apply { config.selectionMode = mode }

    fun selectedData(list: List<LocalMedia>) = apply { config.selectedData = list }

    fun selectionData(list: List<LocalMedia>) = selectedData(list)

    fun <T : LocalMedia?> forResult(callback: OnResultCallback<T>) {
        // The fragment wins when both are given; with neither, the !! throws a
        // NullPointerException.
        val gallery = selector.fragment?.let { LibrarySelector.create(it) } ?: LibrarySelector.create(selector.activity!!)
        gallery.openGallery(chooseMode)
            .setImageEngine(PictureSelectionConfig.imageEngine)
            .setSelectionMode(config.selectionMode)
            .setMaxSelectNum(config.maxSelectNum)
            .isDisplayCamera(config.isCamera)
            .setSelectedData(config.selectedData)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                // The cast is unchecked: the list is handed over as is, so its elements are
                // whatever LocalMedia objects the library returned.
                @Suppress("UNCHECKED_CAST")
                override fun onResult(result: ArrayList<LocalMedia>?) = callback.onResult(result as ArrayList<T>?)

                override fun onCancel() = callback.onCancel()
            })
    }
}
